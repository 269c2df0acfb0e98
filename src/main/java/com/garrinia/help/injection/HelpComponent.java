/*
 * Declares how the help screens receive their dependencies. The builder must get a member
 * component before build, and each screen type has one inject method that fills the object passed
 * in.
 */
package com.garrinia.help.injection;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.help.HelpSelectorActivity;
import com.garrinia.help.contactform.helpform.HelpContactFormFragment;
import com.garrinia.help.contactform.pastorder.PastOrderContactFormFragment;

public interface HelpComponent {

	interface Builder {

		Builder setMemberComponent(MemberComponent memberComponent);
		HelpComponent build();

	}

	void injectPastOrderFragment(PastOrderContactFormFragment fragment);
	void injectHelpSelectorActivity(HelpSelectorActivity fragment);
	void injectHelpContactFormFragment(HelpContactFormFragment fragment);
}
