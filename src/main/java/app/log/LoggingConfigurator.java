/*
 * Builds a filter and a sink for a Logger2 from client settings and installs both with one
 * configure call. The filter is a PackageFilter: its default comes from the logging mode, and its
 * per-package entries come from the settings properties, each value naming one of the registered
 * filters. The sink tries to open a log file in a directory derived from the lobby name and sends
 * System.out and System.err into it. It also adds a console sink first when that is requested.
 */
package app.log;

import app.settings2.ClientSettings;
import app.settings.SettingsLocations;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoggingConfigurator {
  /**
   * Maps mode ids to shared filter instances, and the same instance is reused for every package
   * that names it.
   */
  private Map filters;
  private final ClientSettings config;

  public LoggingConfigurator(ClientSettings config) {
    this.config = config;
    filters = new HashMap();
    filters.put("everything", new AcceptAllFilter());
    filters.put("debug", new DebugFilter());
    filters.put("standard", new StandardFilter());
    filters.put("no_logging", new NoLogFilter());
    filters.put("error", new ErrorFilter());
  }

  public void configure(Logger2 logger) {
    logger.configure(buildFilter(), buildSink());
  }

  private LogFilter buildFilter() {
    LogFilter defaultFilter = getFilter(config.getLoggingMode());
    PackageFilter filter = new PackageFilter(defaultFilter);
    loadFilters(config.getProperties(), filter);
    return filter;
  }

  private void loadFilters(Map filterConfig, PackageFilter masterFilter) {
    for (Iterator iterator = filterConfig.keySet().iterator(); iterator.hasNext();) {
      String packageName = (String) iterator.next();
      // Keys and values are cast to String, so the properties map must hold only strings.
      masterFilter.addFilter(packageName, getFilter((String) filterConfig.get(packageName)));
    }
  }

  /**
   * An unknown or null id gives a new StandardFilter, so that mode logs every level except debug.
   */
  LogFilter getFilter(String id) {
    LogFilter filter = (LogFilter) filters.get(id);
    if (filter == null) {
      return new StandardFilter();
    } else {
      return filter;
    }
  }

  private LogSink buildSink() {
    String fileSuffix;
    // The file name is the log file name plus an optional timestamp suffix plus ".log". With
    // logToSingleFile set, one file name is reused on every run.
    String loggingFilePath = config.getLogFile();
    if (!(config.isLogToSingleFile())) {
      Date date = new Date(System.currentTimeMillis());
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
      fileSuffix = "_" + sdf.format(date);
    } else {
      fileSuffix = "";
    }
    loggingFilePath = loggingFilePath + fileSuffix + ".log";
    CompositeSink compositeSink = new CompositeSink();
    // This sink is built before System.setOut below, so it keeps the original console stream
    // instead of writing into the log file.
    if (config.isLogToConsole())
      compositeSink.addSink(new ConsoleSink());

    // Example: directory "lobby" plus separator, log file "client" and logToSingleFile off give
    // lobby/client_, then fourteen timestamp digits, then .log.
    loggingFilePath = logDirectory() + loggingFilePath;
    FileSink fileSink = new FileSink(loggingFilePath);
    if (fileSink.isOpen()) {
      // Two PrintStreams wrap the same file stream, so anything printed to standard out or
      // standard error lands in the log file.
      System.setErr(fileSink.createPrintStream());
      System.setOut(fileSink.createPrintStream());
      compositeSink.addSink(fileSink);
    } else {
      // This still reaches the original console because no redirect happened. If logToConsole is
      // off, the composite stays empty and nothing is logged.
      System.out.println("Warning: could not redirect system out, check file permissions. Logging will be disabled");
    }
    return compositeSink;
  }

  private String logDirectory() {
    String directoryName = "";
    try {

    if (config.getLobbyName() == null) {
      directoryName = SettingsLocations.getDefaultSettingsName();
    } else {
      directoryName = config.getLobbyName() + File.separator;
    }
  } catch (Exception e) {
        // On failure the path gets no directory prefix and resolves against the working directory.
        // The error goes through the singleton with whatever filter it had before this
        // configuration.
        Logger2.getInstance().exception(e);
      }
    return directoryName;
  }
}
