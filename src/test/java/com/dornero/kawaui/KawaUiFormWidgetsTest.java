/*
 * Builds the UI kit's form widgets (button, text input, date picker, text area and dropdown)
 * straight from attribute sets made by Robolectric. They are built in a Material-themed context
 * that wraps a set-up Activity, and the tests check the resulting colours, input types, error and
 * enabled state, dialogs and touch handling. Widgets that post work or open dialogs are first set
 * as the activity's content view. The paused main looper is then idled so posted hides, dialog
 * shows and click results run before the assertions.
 */
package com.dornero.kawaui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.datepicker.KawaUiDatePicker;
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown;
import com.dornero.kawaui.atom.textarea.KawaUiTextArea;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class KawaUiFormWidgetsTest {

    /**
     * A leading minus means the state must be absent, so this set matches a selector's disabled
     * entry.
     */
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    /**
     * The pressed state comes with enabled, as a touch on an enabled button reports it.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};

    /**
     * JUnit makes a new instance for each test, so each test gets its own fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The material widgets need a MaterialComponents theme, as the app's theme gives them.
    private final Context context = new ContextThemeWrapper(activity,
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    /**
     * Resolved through the themed context, which is the same one the widgets read their colours
     * from.
     */
    private int color(int res) {
        return context.getColor(res);
    }

    @Test
    public void secondaryButtonShowsPrimaryTextThenWhiteWhenPressedAndGreyWhenDisabled() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.btnType, "secondary").build();
        KawaUiButton button = new KawaUiButton(context, attrs);

        assertEquals(color(R.color.dornero_de_primary), button.getCurrentTextColor());
        // getColorForState returns the 0 passed in when no entry matches, so a missing pressed
        // colour would fail against white.
        assertEquals(color(R.color.white), button.getTextColors().getColorForState(PRESSED, 0));
        // The background keeps its colour when pressed; the press shows through the ripple.
        assertEquals(color(R.color.white), button.getBackgroundTintList().getColorForState(PRESSED, 0));
        assertEquals(color(R.color.dornero_de_primary_dark), button.getRippleColor().getDefaultColor());
        // MaterialButton reports the stroke width in pixels; a width of 1 marks the outlined look
        // of the secondary type.
        assertEquals(1, button.getStrokeWidth());
        assertFalse((button.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        button.setEnabled(false);
        assertEquals(color(R.color.gray_medium), button.getCurrentTextColor());
        // After setEnabled the current text colour changes at once, while the background is read
        // through its tint list's disabled entry.
        assertEquals(color(R.color.gray_lighter), button.getBackgroundTintList().getColorForState(DISABLED, 0));
    }

    @Test
    public void privaliaTextButtonIsUnderlinedWithoutStroke() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.btnTheme, "privalia")
                .addAttribute(R.attr.btnType, "text")
                .build();
        KawaUiButton button = new KawaUiButton(context, attrs);

        // The text type sets the underline paint flag and drops the stroke, unlike the secondary
        // type above.
        assertTrue((button.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals(color(R.color.privalia_primary), button.getCurrentTextColor());
        assertEquals(0, button.getStrokeWidth());
    }

    @Test
    public void textInputShowsItsErrorUntilClearedAndGreysOutWhenDisabled() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.error, "Invalid e-mail")
                .addAttribute(R.attr.textInputType, "email")
                .build();
        KawaUiTextInput input = new KawaUiTextInput(context, attrs);
        TextInputLayout layout = input.findViewById(R.id.textInputLayout);

        assertEquals("Invalid e-mail", input.getError().toString());
        assertTrue(layout.isErrorEnabled());
        // The email attribute maps to the text class ORed with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                input.getEditText().getInputType());
        assertEquals(TextInputLayout.BOX_BACKGROUND_OUTLINE, layout.getBoxBackgroundMode());
        // While enabled the box is outlined on white; disabling it switches it to the filled mode
        // checked below.
        assertEquals(color(R.color.white), layout.getBoxBackgroundColor());

        // Clearing with null also turns off the layout's error state, not just its message.
        input.setError(null);
        assertNull(input.getError());
        assertFalse(layout.isErrorEnabled());

        input.setEnabled(false);
        assertFalse(layout.isEnabled());
        assertEquals(TextInputLayout.BOX_BACKGROUND_FILLED, layout.getBoxBackgroundMode());
        // Losing touch-mode focus means a tap can no longer focus the disabled field for typing.
        assertFalse(input.getEditText().isFocusableInTouchMode());
    }

    @Test
    public void passwordInputGetsTheToggleAndHidesItsText() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textInputType, "password")
                .addAttribute(android.R.attr.maxLength, "8")
                .build();
        KawaUiTextInput input = new KawaUiTextInput(context, attrs);
        TextInputLayout layout = input.findViewById(R.id.textInputLayout);

        assertEquals(TextInputLayout.END_ICON_PASSWORD_TOGGLE, layout.getEndIconMode());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                input.getEditText().getInputType());
        // With maxLength 8, the ten characters are cut to the first eight: "0123456789" becomes
        // "01234567".
        input.setText("0123456789");
        assertEquals("01234567", input.getText());
    }

    @Test
    public void datePickerTakesItsBubbleDurationAndDialogTitleFromXml() {
        // A 3 ms bubble duration lets one second of looper idling run the bubble's posted hide
        // well within that time.
        AttributeSet pickerAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bubbleDuration, "3") // ms
                .addAttribute(R.attr.translatableDialogTitleRes, "@string/mobile_global_legal_text_devise")
                .build();
        KawaUiDatePicker picker = new KawaUiDatePicker(context, pickerAttrs);
        activity.setContentView(picker); // shown, so the bubble's hide is posted
        View bubble = picker.findViewById(R.id.bubbleHint);
        picker.showBubbleHint();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // The looper is paused, so only idling the main looper advances its clock and runs tasks
        // due within that second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, bubble.getVisibility());
        // The click opens the date dialog, whose title must come from the translatable title
        // resource given in XML.
        picker.performClick();
        assertEquals(context.getString(R.string.mobile_global_legal_text_devise),
                String.valueOf(Shadows.shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
    }

    @Test
    public void datePickerSetsTodayWhenItIsConfirmedAsOffered() {
        // With null attributes the picker takes all its defaults.
        KawaUiDatePicker picker = new KawaUiDatePicker(context, null);
        activity.setContentView(picker);
        List<Date> picked = new ArrayList<>();
        picker.setListener(picked::add);
        picker.performClick();
        // Idling lets the dialog show before its positive button is clicked.
        ShadowLooper.idleMainLooper();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second idle lets the picked date reach the listener and the field.
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
        // Confirming fills the field with the date as text; only its presence is checked, not its
        // format.
        assertFalse(((TextView) picker.findViewById(R.id.textInputEditText)).getText().toString().isEmpty());
    }

    @Test
    public void datePickerSetInFromTheScreenEdgeOpensItsDialogOnATapOnItsText() {
        FrameLayout screen = new FrameLayout(context);
        // A left padding of half the screen width pushes the picker in from the edge, so on a 320
        // px wide screen it starts at 160 px. The tap below then only hits the field if the widget
        // maps window coordinates correctly.
        screen.setPadding(context.getResources().getDisplayMetrics().widthPixels / 2, 0, 0, 0);
        KawaUiDatePicker picker = new KawaUiDatePicker(context, null);
        screen.addView(picker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(screen);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // laid out
        View field = picker.findViewById(R.id.textInputEditText);
        int[] at = new int[2];
        field.getLocationInWindow(at); // the window coordinates the touches are dispatched in
        float x = at[0] + 1, y = at[1] + field.getHeight() / 2f; // the text's start, far from the icon
        // A down at time 0 and an up at 10 ms on the same point make one tap. It goes through the
        // activity, so it is routed down the whole view tree as a real touch would be.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // After the tap the bubble hint is hidden and the date dialog is showing.
        assertEquals(View.GONE, picker.findViewById(R.id.bubbleHint).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textAreaTakesTheFieldItMovesOnToFromXml() {
        AttributeSet areaAttrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.nextFocusForward, "@id/textInputLayout").build();
        KawaUiTextArea area = new KawaUiTextArea(context, areaAttrs);
        // The next-focus target given to the text area ends up on its inner edit text.
        assertEquals(R.id.textInputLayout, ((TextView) area.findViewById(R.id.textInputEditText)).getNextFocusForwardId());
    }

    @Test
    public void dropdownKeepsThePickedItemWhenReopenedAndCancelled() {
        KawaUiDropdown dropdown = new KawaUiDropdown(context, null);
        activity.setContentView(dropdown);
        // The items are set after the dropdown is shown; the picker dialog lists them in this
        // order.
        dropdown.setItems(java.util.List.of("1", "2", "3"));
        dropdown.performClick();
        // Idling lays out the dialog's list, since findViewHolderForAdapterPosition gives null for
        // rows not yet laid out.
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // "2"
        ShadowLooper.idleMainLooper();
        dropdown.performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling the reopened dialog without a choice must leave the earlier pick in place.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        // Both the shown text and the selected item are checked, since either could be reset on
        // its own.
        assertEquals("2", dropdown.getDropdownText().toString());
        assertEquals("2", dropdown.getSelectedItem().toString());
    }
}
