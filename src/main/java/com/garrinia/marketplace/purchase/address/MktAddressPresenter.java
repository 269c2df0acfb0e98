/*
 * Drives the address-edit screen. On save it runs the validator first, and only a fully valid
 * address reaches the interactor as a create or update call; the reply becomes a returned address
 * list, an alert or a generic error. A zip-code lookup fills the city field, and the city choices
 * always end with an "other city" entry. Both request kinds set loading on subscribe and clear it
 * in doFinally, and each view call is null-guarded so results that arrive after detach do nothing.
 * The nested Validator checks fields in a fixed order and maps each field index to an error string
 * id.
 */
package com.garrinia.marketplace.purchase.address;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult;
import com.garrinia.utils.PatternFactory;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.address.GetCitiesByZipCodeResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class MktAddressPresenter extends SchedulerMvpPresenter<MktAddress.View> implements MktAddress.Presenter {

  public final MktAddress.Interactor interactor;
  public final MktAddress.AddressValidator validator;
  public final ResourceStrings resourceUtils;
  public final MktDialogsManager dialogsManager;
  /**
   * -1 means nothing is chosen yet; showAddressList passes the value unchanged to
   * finishWithResult.
   */
  public int selectedPosition = -1;

  public MktAddressPresenter(MktAddress.Interactor interactor,
                             MktAddress.AddressValidator validator,
                             ResourceStrings resourceUtils,
                             MktDialogsManager dialogsManager) {
    this.interactor = interactor;
    this.validator = validator;
    this.resourceUtils = resourceUtils;
    this.dialogsManager = dialogsManager;
  }

  public void trackAddNewAddressClick() {
    MixpanelEvent2 mpEvent = MktMpEventBuilder.viewPage("Add new adress delivery", true).getEvent();
    interactor.setTracking(mpEvent);
  }

  public void saveAddress(MkpMemberAddress address, boolean creationMode) {
    // validate reports only the first failing field or -1; for example, an address with an empty
    // first name and an empty city yields 1, so only the first-name error is shown.
    int fieldNumberWithError = validator.validate(address);
    if (fieldNumberWithError != -1) {
      showAddressSelection(fieldNumberWithError, validator.getErrorMessageId(fieldNumberWithError));
    } else {
      clearErrors();
      // creationMode chooses saveAddress for a new entry and updateAddress for an existing one;
      // both return the same result type, so the handling below is shared.
      Single<LegacyGetMkpAddressBookResult> saveCall = creationMode ?
          interactor.saveAddress(address) :
          interactor.updateAddress(address);
      // doFinally runs after both success and error, so the loading state switched on at subscribe
      // is always switched off again.
      addDisposable(saveCall
          .compose(singleTransformer())
          .doOnSubscribe(this::onSubscribed)
          .doFinally(this::onFinished)
          .subscribe(result -> onAddressBookResult(creationMode, result),
              this::onAddressBookError));
    }
  }

  private void onSubscribed(Disposable disposable) throws Exception {
    setLoading(true);
  }

  private void onFinished() throws Exception {
    setLoading(false);
  }

  private void onAddressBookResult(boolean creationMode, LegacyGetMkpAddressBookResult result)
      throws Exception {
    // A missing code or a missing address list both become -1 and fall to the generic error; for
    // example, code 1 with null addresses shows the generic error, not an empty list.
    int resultCode = result.getResult() != null && result.getAddresses() != null ? result.getResult() : -1;
    switch (resultCode) {
      case 1:
        showAddressList(result.getAddresses(), creationMode);
        break;
      case 2:
        // Code 2 carries a message key that showSaveError uses to look up the alert title and
        // text.
        showSaveError(result.getMsgKey());
        break;
      default:
        showGenericError();
    }
  }

  private void onAddressBookError(Throwable throwable) throws Exception {
    showGenericError();
  }

  public String getOtherCityLabel() {
    return resourceUtils.getStringByKeyId(R.string.mobile_orderpipe_step1_textfield_other_city);
  }

  /**
   * For example, "Lyon" gives [Lyon, other-city label], while null or "" gives only the label;
   * this label uses a different string key than getOtherCityLabel.
   */
  public List<String> getCityOptions(String city) {
    List<String> options = new ArrayList<>(2);
    if (city != null && !city.isEmpty()) {
      options.add(city);
    }
    options.add(resourceUtils.getStringByKeyId(R.string.mobile_orderpipe_step1_textfield_other_city2));
    return options;
  }

  public void updateCityField(int totalCities, int position, String city) {
    // The last of totalCities entries is the "other city" choice: with 3 entries, positions 0 and
    // 1 hide the other-city input and set that city, while position 2 shows the input and sets the
    // city to null.
    if (position < totalCities - 1) {
      clearCityError();
    } else {
      showNoCities();
    }
    setCity(position < totalCities - 1 ? city : null);
  }

  public final void showSaveError(String msgKey) {
    if (dialogsManager != null) {
      // A null key only clears the dialogs, which has the same outcome as showGenericError.
      if (msgKey == null) {
        dialogsManager.clearDialogs();
      } else {
        String title = resourceUtils.getTitleString(msgKey);
        String text = resourceUtils.getTextString(msgKey);
        dialogsManager.showAlert(title, text);
      }
    }
  }

  public final void showAddressList(List<MkpMemberAddress> addressList, boolean creationMode) {
    // The progress is hidden only when editing; in creation mode the list is returned without that
    // step.
    if (!creationMode) {
      hideProgress();
    }
    // -1 is passed as the return action, together with the position last given to
    // setSelectedPosition.
    showAddresses(-1, addressList, selectedPosition);
  }

  public final void showGenericError() {
    if (dialogsManager != null) {
      dialogsManager.clearDialogs();
    }
  }

  public void loadCitiesByZipCode(String zipCode) {
    // An empty zip code or one that fails the postal-code check starts no request.
    if (validator.isValidText(zipCode)) {
      addDisposable(interactor.getCitiesByZipCode(zipCode)
          .compose(singleTransformer())
          .doOnSubscribe(this::onCitiesSubscribed)
          .doFinally(this::onCitiesFinished)
          .subscribe(this::onCitiesResult,
              this::onCitiesError));
    }
  }

  private void onCitiesSubscribed(Disposable disposable) throws Exception {
    setLoading(true);
  }

  private void onCitiesFinished() throws Exception {
    setLoading(false);
  }

  private void onCitiesResult(GetCitiesByZipCodeResult result) throws Exception {
    if (view == null) {
      return;
    }

    // An empty city list shows the other-city input; otherwise the first city is preselected. In
    // both cases the full list is still passed to setCities.
    if (CollectionUtils.isEmptyList(result.getCities())) {
      showNoCities();
    } else {
      clearCityError();
      setCity(result.getCities().get(0));
    }
    view.setCities(result.getCities());
  }

  private void onCitiesError(Throwable throwable) throws Exception {
    showGenericError();
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
  }

  public final void clearErrors() {
    // Called just before a valid address is sent, which runs the view's showErrorDialog.
    if (view != null) view.showErrorDialog();
  }

  public final void showAddressSelection(int field, int errorMessageId) {
    // A field of -1 or a string id of 0, which is getErrorMessageId's fallback for unknown fields,
    // shows nothing.
    if (field != -1 && errorMessageId != 0 && view != null) {
      view.showFieldError(field, resourceUtils.getStringByKeyId(errorMessageId));
    }
  }

  public final void setCity(String city) {
    if (view != null) {
      view.setOtherCity(city);
    }
  }

  public final void clearCityError() {
    if (view != null) view.hideOtherCity();
  }

  public final void showNoCities() {
    if (view != null) view.showOtherCity();
  }

  public final void showAddresses(int returnAction, List<MkpMemberAddress> addresses, int position) {
    if (view != null) view.finishWithResult(returnAction, addresses, position);
  }

  public final void hideProgress() {
    if (view != null) {
      view.showAddressBook();
    }
  }

  /**
   * Fields are checked in a fixed order and read without null checks, so a null field throws
   * NullPointerException rather than being reported as invalid.
   */
  public static class Validator implements MktAddress.AddressValidator {

    // Returns the index of the first invalid field, or -1 when every field is valid.
    @Override
    public int validate(MkpMemberAddress address) {
      // The zip code uses isValidText (the postal-code pattern) and the telephone uses the lenient
      // phone pattern; the indices 0 to 6 match the cases in getErrorMessageId.
      return address.addressName.isEmpty() ? 0
          : address.firstName.isEmpty() ? 1
          : address.lastName.isEmpty() ? 2
          : address.address1.isEmpty() ? 3
          : !isValidText(address.zipCode) ? 4
          : address.city.isEmpty() ? 5
          : !PatternFactory.getPhonePatternLenient().matcher(address.telephone).matches() ? 6
          : -1;
    }

    @Override
    public int getErrorMessageId(int field) {
      switch (field) {
        case 0:
          return R.string.mobile_member_addressbook_text_invalid_addressname;
        case 1:
          return R.string.mobile_member_addressbook_text_invalid_firstname;
        case 2:
          return R.string.mobile_member_addressbook_text_invalid_lastname;
        case 3:
          return R.string.mobile_member_addressbook_text_invalid_address;
        case 4:
          return R.string.mobile_member_addressbook_text_invalid_zipcode;
        case 5:
          return R.string.mobile_member_addressbook_text_invalid_city;
        case 6:
          return R.string.mobile_member_addressbook_text_invalid_phone;
        default:
          break;
      }
      // An unknown index returns 0, which showAddressSelection treats as having no message.
      return 0;
    }

    @Override
    public boolean isValidText(String text) {
      return !text.isEmpty() && PatternFactory.getPostalCodePattern().matcher(text).matches();
    }
  }
}
