/*
 * White Swing panel that shows a progress bar and a status label during background loading. Update
 * events move the bar. The done event, or a model that is already done at construction, switches
 * the panel to an indeterminate connecting state, stops listening and calls onDone; close stops
 * listening and calls onCancel instead.
 */
package progress;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import app.client2.LoadingInfo;
import app.context.ComponentBuilder;
import app.frame.TransitionMath;
import app.events5.LoadingProgressEvent;
import app.events5.LoadingProgressListener;
import lingo.MessageProvider;
import lingo.TranslationKey;
import statusxml.StatusProgressHandler;

public class LoadingPanel extends JPanel implements LoadingProgressListener {
    private ProgressListener listener;
    private JProgressBar progressBar;
    private JLabel label;
    private LoadingInfo model;
    private MessageProvider translator;

    public LoadingPanel(ProgressListener listener, LoadingInfo model, Dimension bounds, double scale, StatusProgressHandler parser, ComponentBuilder builder) {
        // A null layout means children are placed only by their explicit bounds; true turns on
        // double buffering.
        super(null, true);
        this.listener = listener;
        this.model = model;
        this.translator = builder.getResources();
        setBounds(0, 0, bounds.width, bounds.height);
        setBackground(Color.WHITE);

        StatusProgressHandler statusParser = parser;
        // The range of 0 to 100 matches the full value that showConnecting sets.
        progressBar = builder.createProgressBar(statusParser.progressSection, 0, 100, Color.LIGHT_GRAY, Color.GRAY);
        // Places the bar using its section's position and size together with the scale factor.
        TransitionMath.applyScale(progressBar, statusParser.progressSection.position, statusParser.progressSection.size, scale);
        add(progressBar);

        label = builder.createBoxLabel(statusParser.statusSection);
        TransitionMath.applyScale(label, statusParser.statusSection.position, statusParser.statusSection.size, scale);
        add(label);

        // Registering before the isDone check means a model that has already finished is handled
        // at once, while an unfinished one delivers its done event later.
        model.addListener(this);

        if (model.isDone()) {
            showConnecting();
        }
    }

    public void close() {
        model.removeListener(this);
        listener.onCancel();
    }

    public void onEvent(LoadingProgressEvent event) {
        switch (event.getState()) {
            case BACKGROUND_LOADING_UPDATED:
                setProgress(event.getProgress());
                break;
            case BACKGROUND_LOADING_DONE:
                showConnecting();
                break;
            // Any other loading state leaves the panel unchanged.
            default:
                break;
        }
    }

    private void setProgress(int value) {
        progressBar.setValue(value);
    }

    /**
     * Removing the listener before calling onDone stops later model events from reaching the panel
     * after the hand-off; when the listener is a LoadTask, onDone requests the table session.
     */
    private void showConnecting() {
        progressBar.setValue(100);
        progressBar.setIndeterminate(true);
        label.setText(translator.get(TranslationKey.CONNECTING_TO_TABLE).format());
        model.removeListener(this);
        listener.onDone();
    }
}
