package app.action3;

import java.io.IOException;

import app.sessions.Refreshable;

/**
 * Виконує зовнішню команду і завершує роботу програми
 */
public class ExternalCommandAction implements Refreshable {

    /**
     * Команда
     */
    private String command;

    /**
     * Конструктор
     * @param command - зовнішня команда
     */
    public ExternalCommandAction(String command){
        this.command = command;
    }

    /**
     * Запускає вказану команду і завершує програму
     */

    public void refresh() {
        // The program exits even if the command fails to start; the exception is printed and a non-zero exit code is used.
        String newCommand = command;

        Runtime app = Runtime.getRuntime();
        try {
            app.exec(newCommand);
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(1);
        }
        // Exit code 0 is used only when exec succeeded.
        System.exit(0);
    }
}
