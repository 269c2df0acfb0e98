/*
 * Declares the injection entry points for the account communication screens: one inject method per
 * fragment, plus a Builder that must receive a MemberComponent before build() returns a component.
 * CommunicationComponentImpl implements it, filling each fragment's fields from the member
 * component and its own providers.
 */
package com.dornero.features.account.communication;

import com.dornero.features.account.communication.brands.BrandAlertsFragment;
import com.dornero.features.account.communication.notifications.EmailMobileNotificationsFragment;
import com.dornero.features.account.communication.other.OtherCommunicationsFragment;
import com.dornero.features.account.communication.survey.UnsubscribeSurveyFragment;
import com.garrinia.app.injection.MemberComponent;

public interface CommunicationComponent {
	void injectMyCommunicationsFragment(MyCommunicationsFragment fragment);

	void injectOtherCommunicationsFragment(OtherCommunicationsFragment fragment);

	void injectBrandAlertsFragment(BrandAlertsFragment fragment);

	void injectEmailMobileNotificationsFragment(EmailMobileNotificationsFragment fragment);

	void injectUnsubscribeSurveyFragment(UnsubscribeSurveyFragment fragment);

	interface Builder {
		CommunicationComponent build();

		Builder setMemberComponent(MemberComponent memberComponent);
	}
}
