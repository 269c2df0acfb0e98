/*
 * Shows and edits the member's personal data: name, birthday, member-since date and email, plus a
 * button that asks the host to open the password change. onAttach injects the data source and
 * requires the host to implement PersonalDataCallback. onCreate reads the member from MemberStore,
 * and onCreateView binds the views and either shows a profile from saved state or fetches it
 * through MemberService. The email field serves as both display and input: setEditMode enables it,
 * validateAndSave checks it against the registration email regex, and saveProfile sends it and
 * returns to read-only mode on success.
 */
package com.dornero.features.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dornero.features.account.di.AccountComponentFactory;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.model.Member;
import com.garrinia.model.RegistrationInfo;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.profile.GetProfileCallbacks;
import com.garrinia.ws.callbacks.profile.UpdateMemberInfoCallbacks;
import com.garrinia.ws.result.profile.GetProfileResult;
import com.garrinia.ws.service.MemberService;

import java.util.regex.Pattern;

public class PersonalDataFragment extends BaseFragment {

    public static final String TAG = PersonalDataFragment.class.getSimpleName();
    public static final String ACTIVITY_NAME = MyAccountActivity.class.getName();
    /**
     * Each key is the MyAccountActivity class name plus a suffix, for example that name followed
     * by :SAVE_MAIL.
     */
    public static final String KEY_IS_MAIL_EDIT_MODE = ACTIVITY_NAME + ":SAVE_IS_MAIL_EDIT_MODE";
    public static final String KEY_MAIL = ACTIVITY_NAME + ":SAVE_MAIL";
    public static final String KEY_PROFILE = ACTIVITY_NAME + ":SAVE_PROFILE";

    /**
     * Filled during onAttach through the account component; validateAndSave reads the email regex
     * from it.
     */
    public RegistrationInfoDataSource userDataSource;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; only the change-password button
     * uses it.
     */
    public PersonalDataCallback callback;
    /**
     * Read from MemberStore in onCreate. bindViews needs it for the name, and validateAndSave does
     * nothing while it is null.
     */
    public Member              member;
    public TextView            birthdayLabel;
    public TextView            memberSinceLabel;
    public EditText            emailInput;
    public View                editMailButton;
    public View                validateMailButton;

    private void onEditMailClicked(View view) {
        setEditMode(true);
    }

    private void onValidateMailClicked(View view) {
        validateAndSave();
    }

    private void onChangePasswordClicked(View view) {
        callback.onChangePasswordRequested();
    }

    public static PersonalDataFragment newInstance() {
        return new PersonalDataFragment();
    }

    @Override public String getScreenName() {
        return TAG;
    }

    /**
     * Each call also reports a "Loads Account Page" event for page "My profile" before returning
     * the superclass value.
     */
    @Override
    public boolean isTrackingEnabled() {
        //Mixpanel
        MixpanelEvent2.EventBuilder.forEvent("Loads Account Page")
                .pageName2("My profile")
                .access("Menu")
                .track(getContext());

        return super.isTrackingEnabled();
    }

    /**
     * Shows a delayed wait dialog, then requests the profile with this fragment and a callback; on
     * success the callback passes the profile to showProfile.
     */
    public final void loadProfile() {
        GetProfileCallbacks callback = new GetProfileCallbacks(getContext()) {
            @Override
            public void onProfileRetrieved(GetProfileResult.MemberProfile profile) {
                showProfile(profile);
            }
        };

        WaitDialog.showDelayed(getContext());
        MemberService.getProfile(this, callback);
    }

    /**
     * Sends the trimmed email with both password arguments null. On success it shows the
     * mail-modified toast and leaves edit mode.
     */
    public final void saveProfile() {
        String mail = emailInput.getText().toString().trim();
        String formerPassword = null;
        String newPassword = null;

        UpdateMemberInfoCallbacks callback = new UpdateMemberInfoCallbacks(getContext()) {
            @Override
            public void onMemberInfosUpdated() {
                ToastUtils.showAccountMailModifiedToast(PersonalDataFragment.this.getContext());
                setEditMode(false);
            }
        };

        WaitDialog.showDelayed(getContext());
        MemberService.updateInfo(mail, formerPassword, newPassword,this, callback);
    }

    /**
     * Reformats both dates with the pattern dd/MM/yyyy and inserts the member-since date into the
     * localized creation-date text. The email is written only while the input is disabled, so a
     * profile that arrives during mail editing does not overwrite what the user typed.
     */
    public final void showProfile(GetProfileResult.MemberProfile profile) {
        String birthday = DateUtils2.reformatDate(profile.birthDate, "dd/MM/yyyy");
        String memberSince = DateUtils2.reformatDate(profile.memberSince, "dd/MM/yyyy");

        birthdayLabel.setText(birthday);
        memberSinceLabel.setText(StringUtils.format(getLocalizedString(R.string.mobile_menu_account_text_creationdate), memberSince));

        if (!emailInput.isEnabled()) {
            emailInput.setText(profile.email);
        }
    }

    /**
     * Must run after onCreate, because it reads member for the name, and before any setEditMode
     * call, which touches the views found here. The name joins the non-empty parts: first John and
     * last Doe give "John Doe", only Doe gives "Doe", and only John gives "John " with a trailing
     * space.
     */
    public final void bindViews(View rootView) {
        birthdayLabel = (TextView) rootView.findViewById(R.id.account_profile_birthday_lbl);
        memberSinceLabel = (TextView) rootView.findViewById(R.id.account_profile_memberSince_lbl);
        emailInput = (EditText) rootView.findViewById(R.id.account_profile_mail_txt);

        TextView nameLabel = (TextView) rootView.findViewById(R.id.account_profile_name_lbl);
        StringBuilder name = new StringBuilder("");
        if(!TextUtils.isEmpty(member.firstName)) name.append(member.firstName).append(" ");
        if(!TextUtils.isEmpty(member.lastName)) name.append(member.lastName);
        nameLabel.setText(name.toString());

        editMailButton = rootView.findViewById(R.id.account_profile_edit_mail_btn);
        // During migration the edit button is hidden and gets no listener, so mail editing cannot
        // be started from it.
        if (PreferenceFlags.isVexMigrationStatus()) {
            editMailButton.setVisibility(View.GONE);
        } else {
            editMailButton.setVisibility(View.VISIBLE);
            editMailButton.setOnClickListener(this::onEditMailClicked);
        }

        validateMailButton = rootView.findViewById(R.id.account_profile_validate_mail_btn);
        validateMailButton.setOnClickListener(this::onValidateMailClicked);

        // The keyboard's Done action runs the same validation and save as the validate button.
        emailInput.setOnEditorActionListener(new KeyboardUtils.DoneActionListener() {
            @Override
            public void onDone() {
                validateAndSave();
            }
        });


        View changePassButton = rootView.findViewById(R.id.account_profile_change_passwd_btn);
        changePassButton.setOnClickListener(this::onChangePasswordClicked);

        // Starts in read-only mode; onViewCreated may switch to edit mode from saved state.
        setEditMode(false);
    }

    /**
     * Turn on or off the edit mail mode.
     *
     * @param editMode true to turn on, false to turn off.
     */
    public final void setEditMode(boolean editMode) {
        // activate / deactivate switch buttons
        validateMailButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The edit button shows only when not editing, and stays hidden during migration.
        editMailButton.setVisibility(editMode || PreferenceFlags.isVexMigrationStatus() ? View.GONE : View.VISIBLE);

        // active mail input or not
        emailInput.setEnabled(editMode);
        // Drawable alpha runs from 0 to 255. A value of 100 shows the field background at about 39
        // percent, while 0 hides it so the disabled field reads as plain text.
        if (editMode) {
            emailInput.requestFocus();
            emailInput.getBackground().setAlpha(100);
            KeyboardUtils.showKeyboard(emailInput);
        } else {
            emailInput.getBackground().setAlpha(0);
            emailInput.clearFocus();
        }
    }

    /**
     * Checks the untrimmed field text against the registration email regex, which is compiled on
     * each call. saveProfile runs only on a match; otherwise the field shows the localized
     * invalid-email error. An empty field fails the emptiness check before the regex is used.
     */
    public final void validateAndSave() {
        if(member == null) return;

        RegistrationInfo registrationInfo = userDataSource.getRegistrationInfo();

        String email = emailInput.getText().toString();
        boolean isEmailValid = !StringUtils.isNullOrEmpty(email) && Pattern.compile(registrationInfo.emailRegex).matcher(email).matches();

        if(isEmailValid) {
            // Save the new information
            saveProfile();
        } else { // Error Display
            emailInput.setError(ResourceStrings.getStringById(R.string.mobile_global_controls_alert_invalid_email_text, getContext()));
        }
    }

    /**
     * Injection runs before the callback check. A host that does not implement
     * PersonalDataCallback makes the attach fail with IllegalArgumentException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AccountComponentFactory.createComponent(getLifecycle()).injectPersonalDataFragment(this);
        if (context instanceof PersonalDataCallback) {
            callback = (PersonalDataCallback) context;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        member = MemberStore.getMember();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_data, container, false);
        bindViews(view);

        // A profile stored under KEY_PROFILE is shown right away. With no saved state, or no such
        // entry, the profile is fetched again.
        GetProfileResult.MemberProfile profile = savedInstanceState != null ? (GetProfileResult.MemberProfile) savedInstanceState.getParcelable(KEY_PROFILE) : null;
        if (profile == null) {
            loadProfile();
        } else {
            showProfile(profile);
        }

        return view;
    }

    /**
     * Hides the keyboard for the email input and drops the host reference, so the detached
     * fragment no longer holds the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        KeyboardUtils.hideKeyboard(getContext(), emailInput);
        callback = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        FragmentActivity fa = getActivity();
        if(fa instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) fa).showToolbarTitle(getLocalizedString(R.string.mobile_menu_account_button_personal_data));
            ((ToolbarBaseActivity) fa).animateToBackArrow();
            ((ToolbarBaseActivity) fa).restoreNavigationIcon();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // emailInput is null when no view was created, and then nothing is saved. The enabled
        // state of the input stands for edit mode.
        if (emailInput != null) {
            state.putBoolean(KEY_IS_MAIL_EDIT_MODE, emailInput.isEnabled());
            state.putString(KEY_MAIL, emailInput.getText().toString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // Reset edit mode
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_IS_MAIL_EDIT_MODE, false)) {
            setEditMode(true);
            emailInput.setText(savedInstanceState.getString(KEY_MAIL));
        }
    }

    /**
     * Host activities must implement this; onAttach rejects any other host.
     */
    public interface PersonalDataCallback {

        void onChangePasswordRequested();
    }
}
