package com.garrinia.features.search;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dornero.router.features.homeui.homes.HomesActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.datasource.MemberStore;
import com.garrinia.features.gdpr.privacypolicy.PrivacyPolicyConsentDialogFragment;
import com.garrinia.model.Member;
import com.garrinia.utils.FragmentNavigationUtils;

/**
 * Test stand-in for HomesActivity until the home comes in with its own part: the home route opens
 * it, and it does what HomesActivity does for the search and GDPR parts, no more: a "search" home
 * path shows the search with its term (HomesActivity.showSearch), and a member whose login flags
 * the privacy policy sees its consent pop-in (HomesActivity.showPrivacyPolicy).
 */
public class HomeStandIn extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        HomesActivityParameter parameter = ParameterExtensionsKt.getParameterFromIntent(getIntent());
        if (parameter != null && "search".equals(parameter.getHomePath())) {
            SearchFragment fragment = SearchFragment.newInstance(parameter.getSearchTerm());
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment, fragment.getScreenName()).commit();
        }
        Member member = MemberStore.getMember();
        if (savedInstanceState == null && member != null && member.showPrivacyPolicyPopin) {
            FragmentNavigationUtils.showDialogIfAbsent(getSupportFragmentManager(), PrivacyPolicyConsentDialogFragment.Companion.newInstance());
        }
    }
}
