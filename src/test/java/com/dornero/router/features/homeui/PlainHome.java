package com.dornero.router.features.homeui;

import android.app.Activity;

import com.dornero.vpcore.route.link.activity.ActivityLink;
import com.dornero.vpcore.route.link.activity.ActivityNameMapper;

/** The home screen comes in with its own part; until its mapper is registered, tests map the home's name to a plain activity. */
public final class PlainHome {
    public static final ActivityNameMapper<HomeUiActivityName> MAPPER = new ActivityNameMapper<HomeUiActivityName>() {
        @Override
        public HomeUiActivityName[] getNames() {
            return new HomeUiActivityName[] {HomeUiActivityName.HomesActivity};
        }

        @Override
        public Class<? extends Activity> getActivityClass(ActivityLink<? extends HomeUiActivityName> link) {
            return Activity.class;
        }
    };

    private PlainHome() {
    }
}
