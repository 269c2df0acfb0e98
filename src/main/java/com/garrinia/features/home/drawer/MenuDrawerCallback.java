/*
 * Callbacks a menu drawer calls: getSelectedItem reports the selected item, eleven click handlers
 * cover entries such as search, cart and logout, and two methods signal opening and closing.
 */
package com.garrinia.features.home.drawer;

public interface MenuDrawerCallback {

    int getSelectedItem();

    void onSearchClicked();

    void onCartClicked();

    void onAccountClicked();

    void onNotificationsClicked();

    void onFavoritesClicked();

    void onHelpClicked();

    void onSettingsClicked();

    void onLogoutClicked();

    void onPremiumClicked();

    void onHomeClicked();

    void onShopClicked();

    void onMenuClosed();

    void onMenuOpened();

}
