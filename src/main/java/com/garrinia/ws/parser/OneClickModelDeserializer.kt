/*
 * Converts OneClickModel to and from JSON. Reading takes the two totals as floats, with null
 * becoming 0, and the card-address list, accepting keys in any order. Writing emits the list first
 * and then both totals. Each card is written as an object holding a wallet object and a
 * listAddresses array, and each address as a flat object of its fields. A null list at either
 * level is written as JSON null, not an empty array.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.garrinia.ws.model.OcpAddress
import com.garrinia.ws.model.OcpCards
import com.garrinia.ws.model.OneClickModel
import timber.log.Timber
import java.io.IOException

internal class OneClickModelDeserializer(gson: Gson) :
        com.garrinia.datasource.typeserializers.BaseTypeAdapter<OneClickModel>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): OneClickModel {
        val oneClickModel = OneClickModel()
        input.beginObject()
        while (input.hasNext()) {
            // If the next token is not a name, the empty string falls through to the else branch,
            // which logs it and skips that value.
            val name = if (input.peek() === JsonToken.NAME) input.nextName() else ""
            when (name) {
                "totalAmount" -> oneClickModel.totalAmount = input.nextPrimitiveFloat()
                "totalAmountToPay" -> {
                    oneClickModel.totalAmountToPay = input.nextPrimitiveFloat()
                }
                "oneClickCardsAdresses" -> oneClickModel.oneClickCardsAdresses = deserializeOneClickCardsAddresses(input)
                else -> {
                    Timber.w("Unknown field: $name")
                    input.skipValue()
                }
            }
        }
        input.endObject()
        return oneClickModel
    }

    @Throws(IOException::class)
    private fun deserializeOneClickCardsAddresses(reader: JsonReader): List<OcpCards>? {
        return try {
            when {
                // A string in place of the array is not consumed here; the main loop's next pass
                // sees a non-name token, maps it to the empty name and skips it, so the property
                // ends up null.
                reader.peek() === JsonToken.STRING -> null
                else -> readArrayList(reader, OcpCards::class)
            }
        } catch (e: Exception) {
            // Any exception while reading the array, including one from a malformed element,
            // yields an empty list instead of propagating.
            emptyList()
        }
    }

    @Throws(IOException::class)
    override fun write(output: JsonWriter, value: OneClickModel) {
        output.beginObject()

        // When the list is null a null value is written in place of the array.
        output.name("oneClickCardsAdresses")
        // Reading the property once into a local lets the null check smart-cast it before
        // iterating.
        val cards = value.oneClickCardsAdresses
        if (cards == null) {
            output.nullValue()
        } else {
            output.beginArray()
            cards.forEach {
                writeWallet(output, it)
            }
            output.endArray()
        }

        output.name("totalAmount").value(value.totalAmount)
        output.name("totalAmountToPay").value(value.totalAmountToPay)

        output.endObject()
    }

    @Throws(IOException::class)
    private fun writeWallet(out: JsonWriter, card: OcpCards) {
        out.beginObject()

        out.name("wallet")
        // The wallet key's value is the nested object that writeCardInfos builds from card.wallet.
        writeCardInfos(out, card)

        out.name("listAddresses")
        val addresses = card.listAddresses
        if (addresses == null) {
            out.nullValue()
        } else {
            out.beginArray()
            addresses.forEach {
                writeAddress(out, it)
            }
            out.endArray()
        }

        out.endObject()
    }

    @Throws(IOException::class)
    private fun writeCardInfos(out: JsonWriter, card: OcpCards) {
        out.beginObject()
        out.name("cardPaymentTypeName").value(card.wallet.cardPaymentTypeName)
        out.name("idOneClickCard").value(card.wallet.idOneClickCard)
        out.name("maskedNumber").value(card.wallet.maskedNumber)
        out.name("name").value(card.wallet.name)
        out.endObject()
    }

    @Throws(IOException::class)
    private fun writeAddress(out: JsonWriter, address: OcpAddress) {
        out.beginObject()
        out.name("memberId").value(address.memberId)
        out.name("maskedCardNumber").value(address.maskedCardNumber)
        out.name("cardExpirationDate").value(address.cardExpirationDate)
        out.name("lastName").value(address.lastName)
        out.name("firstName").value(address.firstName)
        out.name("address1").value(address.address1)
        out.name("address2").value(address.address2)
        out.name("address3").value(address.address3)
        out.name("zipCode").value(address.zipCode)
        out.name("city").value(address.city)
        out.name("cardType").value(address.cardType)
        out.name("idOneClickAddress").value(address.idOneClickAddress)
        out.endObject()
    }
}
