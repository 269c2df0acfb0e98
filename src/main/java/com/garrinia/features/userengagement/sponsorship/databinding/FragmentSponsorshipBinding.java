/*
 * Binds a ScrollView screen holding a top image, a title, a subtitle, a tutorial title, three
 * steps of image, title and description, a code input, a copy control, a sponsor button, and a
 * conditions title and text. inflate() inflates the layout without attaching, adds it to the
 * parent only on request and hands the root to bind(). bind() resolves the eighteen child views
 * one at a time, in alphabetical order of their IDs. It either returns a binding holding them all
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.garrinia.features.userengagement.sponsorship.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.sponsorship.R;

public final class FragmentSponsorshipBinding implements ViewBinding {
  public final ScrollView rootView;

  public final KawaUiTextView conditionsContentView;

  public final KawaUiTextView conditionsTitleView;

  /**
   * Typed as a text view, not a button; it is bound from the copy_btn ID.
   */
  public final KawaUiTextView copyButton;

  public final KawaUiTextView firstDescriptionView;

  public final ImageView firstImage;

  public final KawaUiTextView firstTitleView;

  public final KawaUiTextView secondDescriptionView;

  public final ImageView secondImage;

  public final KawaUiTextView secondTitleView;

  /**
   * The only child typed as a button; it comes from the sponsor_btn ID.
   */
  public final KawaUiButton sponsorButton;

  public final KawaUiTextInput sponsorshipCodeInput;

  public final KawaUiTextView subtitleView;

  public final KawaUiTextView thirdDescriptionView;

  public final ImageView thirdImage;

  public final KawaUiTextView thirdTitleView;

  public final KawaUiTextView titleView;

  public final ImageView topImageView;

  public final KawaUiTextView tutoTitleView;

  /**
   * Takes the root first and then the eighteen children in the same alphabetical order as bind();
   * since most share the same text-view type, swapping two arguments still compiles and wires the
   * wrong view to a field.
   */
  public FragmentSponsorshipBinding(ScrollView rootView,
      KawaUiTextView conditionsContentView, KawaUiTextView conditionsTitleView,
      KawaUiTextView copyButton, KawaUiTextView firstDescriptionView,
      ImageView firstImage, KawaUiTextView firstTitleView,
      KawaUiTextView secondDescriptionView, ImageView secondImage,
      KawaUiTextView secondTitleView, KawaUiButton sponsorButton,
      KawaUiTextInput sponsorshipCodeInput, KawaUiTextView subtitleView,
      KawaUiTextView thirdDescriptionView, ImageView thirdImage,
      KawaUiTextView thirdTitleView, KawaUiTextView titleView,
      ImageView topImageView, KawaUiTextView tutoTitleView) {
    this.rootView = rootView;
    this.conditionsContentView = conditionsContentView;
    this.conditionsTitleView = conditionsTitleView;
    this.copyButton = copyButton;
    this.firstDescriptionView = firstDescriptionView;
    this.firstImage = firstImage;
    this.firstTitleView = firstTitleView;
    this.secondDescriptionView = secondDescriptionView;
    this.secondImage = secondImage;
    this.secondTitleView = secondTitleView;
    this.sponsorButton = sponsorButton;
    this.sponsorshipCodeInput = sponsorshipCodeInput;
    this.subtitleView = subtitleView;
    this.thirdDescriptionView = thirdDescriptionView;
    this.thirdImage = thirdImage;
    this.thirdTitleView = thirdTitleView;
    this.titleView = titleView;
    this.topImageView = topImageView;
    this.tutoTitleView = tutoTitleView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSponsorshipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the inflater build the root's layout params
    // from the parent; the root joins the parent only in the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs even after attaching, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  public static FragmentSponsorshipBinding bind(View rootView) {
    // id always holds the ID currently being looked up, so when a check breaks out of the block it
    // names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.conditions_content_view;
      // findChildViewById searches the root's descendants and returns null when none has the ID;
      // its generic result is cast to the variable's type, so a view of another class throws
      // ClassCastException here instead of yielding null.
      KawaUiTextView conditionsContentView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsContentView == null) {
        break missingId;
      }

      id = R.id.conditions_title_view;
      KawaUiTextView conditionsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTitleView == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      KawaUiTextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The three tutorial steps each bind a description, an image and a title, checked in that
      // order for the first, second and third step.
      id = R.id.first_description_view;
      KawaUiTextView firstDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (firstDescriptionView == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.first_title_view;
      KawaUiTextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleView == null) {
        break missingId;
      }

      id = R.id.second_description_view;
      KawaUiTextView secondDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionView == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_title_view;
      KawaUiTextView secondTitleView = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleView == null) {
        break missingId;
      }

      // Example: if both sponsor_btn and title_view are absent, the lookup stops here and the
      // message names sponsor_btn; title_view is never checked.
      id = R.id.sponsor_btn;
      KawaUiButton sponsorButton = ViewBindings.findChildViewById(rootView, id);
      if (sponsorButton == null) {
        break missingId;
      }

      id = R.id.sponsorship_code_input;
      KawaUiTextInput sponsorshipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipCodeInput == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      KawaUiTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.third_description_view;
      KawaUiTextView thirdDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDescriptionView == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.third_title_view;
      KawaUiTextView thirdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      KawaUiTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.tuto_title_view;
      KawaUiTextView tutoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tutoTitleView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a ScrollView
      // throws ClassCastException rather than the missing-ID error.
      return new FragmentSponsorshipBinding((ScrollView) rootView, conditionsContentView,
          conditionsTitleView, copyButton, firstDescriptionView, firstImage, firstTitleView,
          secondDescriptionView, secondImage, secondTitleView, sponsorButton, sponsorshipCodeInput,
          subtitleView, thirdDescriptionView, thirdImage, thirdTitleView, titleView, topImageView,
          tutoTitleView);
    }
    // getResourceName gives the full package:type/entry form, so a missing copy control yields a
    // message ending in id/copy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
