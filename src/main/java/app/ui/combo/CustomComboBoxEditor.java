/*
 * Holds the text style, skin images and width that ComboTextField reads, then installs that field
 * as the combo box's editor component.
 */
package app.ui.combo;

import app.graphics.GeometryConverter;
import app.tabs.keys.ButtonSkin;
import app.tabs.keys.SplitImageButtonSkin;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public  class CustomComboBoxEditor extends BasicComboBoxEditor
{
	GeometryConverter textStyle;
	SplitImageButtonSkin images;
	int width;

	
	public CustomComboBoxEditor(GeometryConverter textStyle, SplitImageButtonSkin images, ButtonSkin comboStyle, int w)
	{
		this.textStyle = textStyle;
		this.images = images;
		this.width = w;
		// Assigned after the fields because the ComboTextField constructor reads images and width
		// through this owner; it replaces the field created by the base constructor.
		editor = new ComboTextField(this, comboStyle);
	}

}
