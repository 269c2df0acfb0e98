/*
 * Immutable address value whose equality, hash and text form are written by hand over all fourteen
 * constructor properties. Two instances are equal exactly when every property matches. hashCode
 * folds the same properties in the same order, so equal instances always hash alike and work
 * consistently as keys in hash maps and sets.
 */
package com.dornero.features.returns.returns.domain.model

class Address2(
    val addressName: String,
    val firstName: String,
    val lastName: String,
    val companyName: String,
    val digiCode: String,
    val floor: Int,
    val addressId: Long,
    val address1: String,
    val address2: String,
    val address3: String,
    val zipCode: String,
    val phoneNumber: String,
    val email: String,
    val city: String
) {
    /**
     * The class is final, so the type check admits only Address2 itself. Properties are compared
     * one by one, and the first mismatch returns false. A property added to the constructor must
     * be added both here and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address2) return false

        if (addressName != other.addressName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (companyName != other.companyName) return false
        if (digiCode != other.digiCode) return false
        if (floor != other.floor) return false
        if (addressId != other.addressId) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (address3 != other.address3) return false
        if (zipCode != other.zipCode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (city != other.city) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a polynomial hash with multiplier 31. Int overflow wraps silently, which does no
        // harm to hashing.
        var result = addressName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + digiCode.hashCode()
        // floor is already an Int and enters unchanged. For example, a running result of 10 and
        // floor 3 give 313.
        result = 31 * result + floor
        result = 31 * result + addressId.hashCode()
        result = 31 * result + address1.hashCode()
        result = 31 * result + address2.hashCode()
        result = 31 * result + address3.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + city.hashCode()
        return result
    }

    override fun toString(): String {
        return "Address(" +
            "addressName=$addressName, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "companyName=$companyName, " +
            "digiCode=$digiCode, floor=$floor, " +
            "addressId=$addressId, " +
            "address1=$address1, " +
            "address2=$address2, " +
            "address3=$address3, " +
            "zipCode=$zipCode, " +
            "phoneNumber=$phoneNumber, " +
            "email=$email, " +
            "city=$city" +
            ")"
    }
}
