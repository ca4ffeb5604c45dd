package app.action3;

import java.applet.Applet;

import app.sessions.Refreshable;

/**
 * Клас для активації переходу по документам
 */
public class ShowDocumentAction implements Refreshable {

    /**
     * Аплет
     */
    private Applet applet;

    /**
     * Конструктор
     * @param applet - аплет
     */
    public ShowDocumentAction(Applet applet){
        this.applet = applet;
    }

    /**
     * Відкриває базовий документ аплета в поточному вікні
     */
    public void refresh() {
        // Target "_self" replaces the current page with the applet's own document base.
        applet.getAppletContext().showDocument(applet.getDocumentBase(), "_self");
    }
}
