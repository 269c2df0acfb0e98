/*
 * Assembles the registration step form pages from the fields made by StepFormFieldFactory. Each
 * step method first builds its input fields to read their priority, and it returns null when any
 * of them is DISABLE. allPages drops those nulls and keeps a fixed step order. The terms page is
 * always present. Its content depends on the opt-in flag from EasyFormDataSource and the current
 * code from LocaleManager.
 */
package com.garrinia.features.userengagement.registration.database.stepform.factory

import com.garrinia.datasource.EasyFormDataSource
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.data.stepform.entity.ButtonTypeEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.CheckboxTypeEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.FieldPriorityEntity
import com.garrinia.features.userengagement.registration.data.stepform.entity.PageEntity
import com.garrinia.locale.LocaleManager

class PageEntityFactory (
    val easyFormDataSource: EasyFormDataSource,
    val fieldFactory: StepFormFieldFactory,
    val localeManager: LocaleManager
) {

    /**
     * The birthdate field is built once for the priority check and again for the page. Its
     * priority comes from birthdateParam2, so this page drops out exactly when cgvField picks its
     * without-birthdate text.
     */
    fun birthdayPage(): PageEntity? {
        return if (hasNoDisabledFields(listOf(fieldFactory.birthdateField()))) {
            // In this page the subtitle comes before the title, whereas countryPage puts the title
            // first.
            PageEntity(
                "Birthday Step",
                listOf(
                    fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_birthdate_subtitle),
                    fieldFactory.titleField(R.string.mobile_prelogin_multistepform_birthdate_title),
                    fieldFactory.birthdateField(),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.CONTINUE,
                        text = R.string.mobile_prelogin_multistepform_button_continue
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * countryField is always MANDATORY, so with the shown field factory this check always passes
     * and the page is never null.
     */
    fun countryPage(): PageEntity? {
        return if (hasNoDisabledFields(listOf(fieldFactory.countryField()))) {
            // This is the only page with two buttons: a Facebook login button followed by the
            // regular continue button.
            PageEntity(
                "Country Step",
                listOf(
                    fieldFactory.titleField(R.string.mobile_prelogin_multistepform_country_title),
                    fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_country_subtitle),
                    fieldFactory.countryField(),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.LOGIN_FACEBOOK,
                        text = R.string.mobile_prelogin_multistepform_button_continue_fb
                    ),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.CONTINUE,
                        text = R.string.mobile_prelogin_multistepform_button_continue
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * The gender field's priority comes from civilityParam2. A code of 0 or any unknown code
     * disables it and removes the whole page.
     */
    fun genderPage(): PageEntity? {
        return if (hasNoDisabledFields(listOf(fieldFactory.genderField()))) {
            PageEntity(
                "Gender Step",
                listOf(
                    fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_gender_subtitle),
                    fieldFactory.titleField(R.string.mobile_prelogin_multistepform_gender_title),
                    fieldFactory.genderField(),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.CONTINUE,
                        text = R.string.mobile_prelogin_multistepform_button_continue
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * emailField is hard-coded MANDATORY, so this page is always included. It adds a legal text
     * between the input and the button.
     */
    fun emailPage(): PageEntity? {
        return if (hasNoDisabledFields(listOf(fieldFactory.emailField()))) {
            PageEntity(
                "Email Step",
                listOf(
                    fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_email_subtitle),
                    fieldFactory.titleField(R.string.mobile_prelogin_multistepform_email_title),
                    fieldFactory.emailField(),
                    fieldFactory.legalTextField(R.string.mobile_prelogin_multistepform_email_legal),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.CONTINUE,
                        text = R.string.mobile_prelogin_multistepform_button_continue
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * The page is kept only if neither name field is disabled. For example, first name code 1
     * (OPTIONAL) with last name code 0 (DISABLE) makes the check false, and the whole name step is
     * omitted, including the first name field.
     */
    fun namePage(): PageEntity? {
        return if (hasNoDisabledFields(
                listOf(
                    fieldFactory.firstNameField(),
                    fieldFactory.lastNameField()
                )
            )
        ) {
            PageEntity(
                "Name Step",
                listOf(
                    fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_name_subtitle),
                    fieldFactory.titleField(R.string.mobile_prelogin_multistepform_name_title),
                    fieldFactory.firstNameField(),
                    fieldFactory.lastNameField(),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.CONTINUE,
                        text = R.string.mobile_prelogin_multistepform_button_continue
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * passwordField is always MANDATORY, so this page is always built.
     */
    fun passwordPage(): PageEntity? {
        return if (hasNoDisabledFields(listOf(fieldFactory.passwordField()))) {
            PageEntity(
                "Password Step",
                listOf(
                    fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_password_subtitle),
                    fieldFactory.titleField(R.string.mobile_prelogin_multistepform_password_title),
                    fieldFactory.passwordField(),
                    fieldFactory.buttonField(
                        type = ButtonTypeEntity.CONTINUE,
                        text = R.string.mobile_prelogin_multistepform_button_continue
                    )
                )
            )
        } else {
            null
        }
    }

    // Pages whose fields are disabled are left out
    fun allPages(): List<PageEntity> {
        // The argument order is the step order shown to the user. listOfNotNull removes the pages
        // that returned null without leaving gaps, and termsPage can never be null, so the list is
        // never empty.
        return listOfNotNull(
            countryPage(),
            genderPage(),
            namePage(),
            birthdayPage(),
            emailPage(),
            passwordPage(),
            termsPage()
        )
    }

    /**
     * Returns true for every locale code except 2. It decides whether termsPage adds the CRM
     * opt-in checkbox.
     */
    fun isCrmEnabled(): Boolean {
        return localeManager.getCurrentCode() != 2
    }

    /**
     * Returns the data source flag as is. When it is true, termsPage adds the partner opt-in
     * checkbox.
     */
    fun isOptInEnabled(): Boolean {
        return easyFormDataSource.emailOptoutParam2
    }

    /**
     * Returns true when no field in the list has DISABLE priority. An empty list gives true.
     * OPTIONAL and MANDATORY fields both pass.
     */
    fun hasNoDisabledFields(fields: List<FieldEntity>): Boolean {
        return fields.filter {
            it.priority == FieldPriorityEntity.DISABLE
        }.isEmpty()
    }

    /**
     * Builds the final page without any priority check. It has eight fields at least and ten at
     * most, depending on the two optional checkboxes.
     */
    fun termsPage(): PageEntity {
        val fields = mutableListOf<FieldEntity>(
            fieldFactory.subtitleField(R.string.mobile_prelogin_multistepform_acceptation_subtitle),
            fieldFactory.titleField(R.string.mobile_prelogin_multistepform_acceptation_title),
            fieldFactory.legalTextField(R.string.mobile_prelogin_multistepform_acceptation_intro)
        )
        // The partner opt-in checkbox goes right after the intro text and before the terms text,
        // so the insertion order here sets the on-screen order.
        if (isOptInEnabled()){
            fields.add(
                fieldFactory.checkboxField(
                    checkboxTypeEntity = CheckboxTypeEntity.OPT_IN_PARTNER,
                    text = R.string.mobile_prelogin_multistepform_acceptation_optin_partner
                )
            )
        }
        // The terms text and the switch are always present. cgvField picks its wording from the
        // birthdate priority.
        fields.addAll(
            listOf(
                fieldFactory.cgvField(),
                fieldFactory.mgmSwitchField()
            )
        )

        // The CRM checkbox is placed after the switch and before the GDPR text. It is added for
        // every locale code except 2.
        if (isCrmEnabled()) {
            fields.add (
                fieldFactory.checkboxField(
                    checkboxTypeEntity = CheckboxTypeEntity.OPT_IN_CRM,
                    text = R.string.mobile_prelogin_multistepform_acceptation_optin_crm
                )
            )
        }

        // The two legal texts and the accept button always close the page, so the button stays the
        // last field.
        fields.addAll(
            listOf(
                fieldFactory.legalTextField(R.string.mobile_prelogin_multistepform_acceptation_text_gdpr),
                fieldFactory.legalTextField(R.string.mobile_prelogin_multistepform_acceptation_text_infochange),
                fieldFactory.buttonField(
                    type = ButtonTypeEntity.CONTINUE,
                    text = R.string.mobile_prelogin_multistepform_button_accept
                )
            )
        )

        // The page name differs from the other steps' names in wording, so match it exactly if
        // anything looks pages up by name.
        return PageEntity(
            "Term and Condition Step",
            fields
        )
    }

}
