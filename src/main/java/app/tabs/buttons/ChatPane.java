/*
 * Chat text pane that can tighten paragraph spacing, fixes a single tab stop at 90 pixels in the
 * document's default style, and paints with quality hints and a switchable text antialiasing flag.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextPane;
import javax.swing.text.DefaultCaret;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import app.gfx.TextRenderer;

/**
 * Chat text pane with optional tightened paragraph spacing, a fixed tab stop and switchable text antialiasing.
 */
public class ChatPane extends JTextPane
{
    private boolean antialias;

    public ChatPane(boolean spaced)
    {
        if (spaced)
        {
            // Negative space above and negative line spacing pull the lines closer; the attributes
            // are merged into the existing paragraph attributes rather than replacing them.
            SimpleAttributeSet paragraphSet = new SimpleAttributeSet();
            StyleConstants.setSpaceAbove(paragraphSet, -2);
            StyleConstants.setLeftIndent(paragraphSet, 0);
            StyleConstants.setLineSpacing(paragraphSet, -0.2f);
            setParagraphAttributes(paragraphSet, false);
        }

        // A never-updating caret keeps inserted text from moving the caret and scrolling the view.
        DefaultCaret caret = (DefaultCaret) getCaret();
        caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
        setTabStop(90);
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        TextRenderer.applyQualityHints((Graphics2D) g);
        // The hints are set before the super call, so the text painting uses them.
        TextRenderer.setTextAntialiasing((Graphics2D) g, antialias);

        super.paintComponent(g);
    }

    private Style defaultStyle()
    {
        return getStyledDocument().getStyle("default");
    }

    private void setTabStop(int position)
    {
        TabStop tab = new TabStop(position);
        TabStop[] tabs =
        { tab };
        TabSet tabSet = new TabSet(tabs);

        // The tab set goes on the default style, so text in that style tabs to 90 pixels.
        StyleConstants.setTabSet(defaultStyle(), tabSet);
    }

    /**
     * Only stores the flag; it takes effect the next time the pane paints.
     */
    public void setAntialias(boolean antialias)
    {
        this.antialias = antialias;
    }
}
