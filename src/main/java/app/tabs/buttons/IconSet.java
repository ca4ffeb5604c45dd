/*
 * Chooses small status icons for table cells by asking the shared game model about the local user
 * and about starred entries. Each call wraps a stored image in a new ImageIcon. The name-based and
 * value-based lookups both test an own-row case first and a starred case second, and return null
 * when neither applies.
 */
package app.tabs.buttons;

import java.awt.Image;

import javax.swing.ImageIcon;

import app.client2.GameModel;

public class IconSet {
    private Image defaultIcon, fallbackIcon, normalIcon, activeIcon;
    private GameModel dataSource;

    protected IconSet(final Image defaultIcon, final Image fallbackIcon, final Image normalIcon, final Image activeIcon, final GameModel dataSource) {
        super();
        this.defaultIcon = defaultIcon;
        this.fallbackIcon = fallbackIcon;
        this.normalIcon = normalIcon;
        this.activeIcon = activeIcon;
        this.dataSource = dataSource;
    }

    /**
     * The own-nickname test comes first. If the nickname equals the client user's nickname, the
     * default icon is returned even when that name is also starred. A name that matches neither
     * case gives null, so the cell shows no icon.
     */
    protected ImageIcon iconForName(final String nickname, final boolean selected) {
        if (nickname.equals(this.dataSource.getClientUserInfo().getNickName())) {
            return this.getDefaultIcon(selected);
        }
        if (this.dataSource.getStarPlayers().hasPlayer(nickname)) {
            return this.getMainIcon(selected);
        }
        return null;
    }

    /**
     * A nextAction equal to selected takes priority over the starred check. Otherwise handId is
     * boxed to a Long and looked up in the starred set.
     */
    protected ImageIcon iconForValue(final long handId, final long nextAction, final long selected, final boolean rowSelected) {
        if (nextAction == selected) {
            return this.getDefaultIcon(rowSelected);
        }
        if (this.dataSource.getStarPlayers().hasTalroTix(Long.valueOf(handId))) {
            return this.getMainIcon(rowSelected);
        }
        return null;
    }

    protected ImageIcon getFallbackIcon() {
        assert this.fallbackIcon != null;
        return new ImageIcon(this.fallbackIcon);
    }

    protected ImageIcon getMainIcon(final boolean selected) {
        assert this.normalIcon != null;
        assert this.activeIcon != null;
        if (selected) {
            return new ImageIcon(this.activeIcon);
        }
        return new ImageIcon(this.normalIcon);
    }

    /**
     * The selected flag is ignored, so the same default image is returned either way.
     */
    protected ImageIcon getDefaultIcon(final boolean selected) {
        assert this.defaultIcon != null;
        return new ImageIcon(this.defaultIcon);
    }
}
