/*
 * Builds the break overlay: a translucent container holding a header, an explanation, a countdown
 * label and a progress circle, all laid out from the blackout section of the configuration.
 * Countdown text and progress are pushed in from outside, setBreakUpcoming switches between an
 * upcoming notice and the running countdown, and setZoom rescales the whole overlay from the
 * stored layout.
 */
package app.solrinix;

import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import app.frame.TransitionMath;

import app.graphics.LayoutConstants;

import app.ui.mouse.NoOpMouseListener;

import app.tabs.buttons.ProgressCirclePanel;

import countdown.CountdownPanel;

import definitions.ConfigDefinitions;

import lingo.TranslationKey;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JLabel;

public class BreakPanel extends BasePanel {
    /**
     * Kept after construction because setZoom places every child again from its unscaled position
     * and size.
     */
    private CountdownPanel layout3;
    private Container panel;
    private JLabel headerLabel;
    private JLabel explanationLabel;
    private JLabel countdownLabel;
    private ProgressCirclePanel progressBar;

    public BreakPanel(ComponentBuilder builder, ConfigDefinitions config) {
        super(false, builder, new DefaultButtonFactory());
        // Built inside the constructor, so every field is set before any setter or setZoom call.
        buildLayout(config);
    }

    private void buildLayout(final ConfigDefinitions config) {
        layout3 = config.tableDefs.userInterface.blackout;
        // Every label and the circle go into this container, which is added to the panel at the
        // end of the method.
        panel = getComponentBuilder().createTranslucentPanel(LayoutConstants.WINDOW_BOUNDS_ALT, layout3.background.fillColor, 0.5f);
        headerLabel = getComponentBuilder().createBoxLabel(layout3.text);
        headerLabel.setText(translate(TranslationKey.TOUR_BREAK_HEADER).format());
        explanationLabel = getComponentBuilder().createBoxLabel(layout3.explanText);
        explanationLabel.setText(layout3.explanText.stringKey);
        explanationLabel.setText(translate(TranslationKey.TOUR_BREAK_EXPLANATION).format());
        // The circle's bounds come from the pie-chart layout, with position and size truncated to
        // ints.
        progressBar = getComponentBuilder().createBlankPanel(new Rectangle((int) layout3.timePieChart.position.getX(), (int) layout3.timePieChart.position.getY(), (int) layout3.timePieChart.size.getWidth(), (int) layout3.timePieChart.size.getHeight()));
        countdownLabel = getComponentBuilder().createBoxLabel(layout3.timeLeft);
        // Stays empty until the first setCountdownText call.
        countdownLabel.setText("");

        panel.add(headerLabel);
        panel.add(countdownLabel);
        panel.add(explanationLabel);
        panel.add(progressBar);
        panel.setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);
        setBounds(LayoutConstants.WINDOW_BOUNDS_ALT);
        // Giving the container a mouse listener makes Swing deliver mouse events over the overlay
        // to it, so components beneath it do not receive them.
        panel.addMouseListener(new NoOpMouseListener());
        add(panel);
    }

    public void setProgress(final double progress) {
        if (progressBar != null) {
            // Progress is passed on unchanged; TimerGameView clamps it to the range 0 to 1 before
            // calling.
            progressBar.setProgress(progress);
        }
    }

    public void setCountdownText(final String text) {
        countdownLabel.setText(text);
    }

    public void setBreakUpcoming(final boolean upcoming) {
        // When a break is upcoming, only the notice text shows; during the break, the circle, the
        // countdown and the break explanation appear.
        if(upcoming){
            progressBar.setVisible(false);
            countdownLabel.setVisible(false);
            explanationLabel.setText(translate(TranslationKey.GAMEPLAYINFO_BREAK_IS_COMING_UP).format());
        } else {
            progressBar.setVisible(true);
            countdownLabel.setVisible(true);
            explanationLabel.setText(translate(TranslationKey.TOUR_BREAK_EXPLANATION).format());
        }
    }

    @Override
    public void setZoom(final double zoomValue) {
        // Outer bounds are scaled first, then each child is placed from its layout position and
        // size at the same zoom.
        super.setZoom(zoomValue);
        resize(zoomValue);
        positionComponents(zoomValue);
    }

    private void positionComponents(final double zoomValue) {
        TransitionMath.applyScale(explanationLabel, layout3.explanText.position, layout3.explanText.size, zoomValue);
        TransitionMath.applyScale(countdownLabel, layout3.timeLeft.position, layout3.timeLeft.size, zoomValue);
        TransitionMath.applyScale(progressBar, layout3.timePieChart.position, layout3.timePieChart.size, zoomValue);
        TransitionMath.applyScale(headerLabel, layout3.text.position, layout3.text.size, zoomValue);
    }

    private void resize(final double zoomValue) {
        // This panel and the inner container both get the base window size times zoom, truncated
        // by the int cast; for example, width 800 at zoom 1.5 gives 1200, and width 801 gives
        // 1201.
        setBounds(0, 0, (int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * zoomValue), (int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * zoomValue));
        panel.setBounds(0, 0, (int) (LayoutConstants.WINDOW_BOUNDS_ALT.width * zoomValue), (int) (LayoutConstants.WINDOW_BOUNDS_ALT.height * zoomValue));
    }
}
