package app.core;

import androidx.compose.material3.tokens.CheckboxTokens;

/** material3's checkbox colour tokens (CheckboxTokens), each as its ColorSchemeKeyTokens ordinal. */
public final class ColorRoles {
    public static final int selectedIcon = CheckboxTokens.INSTANCE.getSelectedIconColor().ordinal();
    public static final int selectedContainer = CheckboxTokens.INSTANCE.getSelectedContainerColor().ordinal();
    public static final int disabledContent = CheckboxTokens.INSTANCE.getSelectedDisabledContainerColor().ordinal();
    public static final int unselectedOutline = CheckboxTokens.INSTANCE.getUnselectedOutlineColor().ordinal();
    public static final int unselectedDisabledOutline = CheckboxTokens.INSTANCE.getUnselectedDisabledOutlineColor().ordinal();
}
