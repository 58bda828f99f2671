/*
 * Holds one tab's title and its selected and unselected icon resource ids, handing them to
 * FlycoTabLayout through CustomTabEntity.
 */
package unnamed;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {
    public String title;
    public int unselectedIcon;
    public int selectedIcon;

    public TabItem(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
