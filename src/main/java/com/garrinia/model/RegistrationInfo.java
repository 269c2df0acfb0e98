package com.garrinia.model;

import androidx.annotation.Keep;

@Keep
public class RegistrationInfo {

    // whether to show a field to enter the birth date.
    public boolean showBirthDate;
    // whether to show the option to subscribe to the vp newsletter
    public boolean showAcceptNewsletterVp;
    // whether to show the Facebook option
    public boolean showFacebook;
    // the minimum value that can be entered for birth date field
    public String birthDayMinValue;
    // the maximum accepted length of the first name field.
    public int firstNameMaxLength;
    // the maximum accepted length of the last name field.
    public int lastNameMaxLength;
    // the password of a user must meet this regex.
    public String passwordRegex;
    // the url to use for the cgv hyperlink
    public String cgvHost;
    // the url to use for the legal mentions hyperlink
    public String legalMentionsHost;
    // the url to use for the Cgu hyperlink
    public String cguHost;
    // the url to use for the Cgu marketplace hyperlink
    public String cguMarketplaceHost;
    // the url to use for the operation form hyperlink
    public String operationFormHost;
    // the url to use for the privacy policy hyperlink
    public String privacyPolicyHost;
    // the url to use for the about marketplace hyperlink
    public String aboutMarketplaceHost;
    // the url to use for the cookies policy hyperlink
    public String cookiesPolicyHost;
    // the email address of a user must meet this regex.
    public String emailRegex;
    // the name of a user must not contain any of these characters.
    public String nameForbiddenCharactersRegex;
    /**
     * Identifies the site that this registration setup applies to.
     */
    public int siteId;
}
