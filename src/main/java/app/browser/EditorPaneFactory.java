/*
 * Builds editor-pane browser components: a read-only HTML pane inside a borderless scroll pane,
 * with hyperlinks routed through a handler chain from the registry. The chain ends in a
 * CallbackSlot, which receives the new component after creation so the chain can navigate it.
 */
package app.browser;

import browserlaunch.BrowserRegistry;
import net.zalvilix.RequestHandler;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

public class EditorPaneFactory implements ComponentFactory {
	private BrowserRegistry binder;

	/**
	 * Creates a factory that always relies on editor pane to show
	 * output.
	 */
	public EditorPaneFactory(BrowserRegistry binder) {
		this.binder = binder;
	}

	@Override
	public BrowserComponent create(boolean hideWhenInactive) {
		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		pane.setBorder(BorderFactory.createEmptyBorder());

		JComponent component = new JScrollPane(pane);
		component.setBorder(BorderFactory.createEmptyBorder());
		
		// The HTML kit lets the pane render both text set by loadHtml and loaded pages.
		pane.setEditorKit(new HTMLEditorKit());
		
		CallbackSlot callback = new CallbackSlot();
		RequestHandler navigator = binder.createChain(callback);

		pane.addHyperlinkListener(new ChipStackTopUpConfiguration(navigator));

		EditorPaneComponent browserComponent = new EditorPaneComponent(pane, component);
		// The slot must be filled before any link is followed; otherwise its handle call has no
		// component to navigate.
		callback.setComponent(browserComponent);
		return browserComponent;
	}
}
