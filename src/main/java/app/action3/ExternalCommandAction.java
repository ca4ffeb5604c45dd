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
        // The program exits even if the command fails to start; the exception is only printed.
        String newCommand = command;

        Runtime app = Runtime.getRuntime();
        try {
            app.exec(newCommand);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Exit code 0 is used whether or not exec succeeded.
        System.exit(0);
    }
}
