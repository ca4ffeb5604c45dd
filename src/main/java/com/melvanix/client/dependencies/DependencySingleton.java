/*
 * Holds one process-wide DependencyProvider whose loggers come from a LoggerFactory, using
 * NullLoggerFactory when none is given. initialize replaces the instance. getInstance creates a
 * null-logging instance on first use if initialize has not run.
 */
package com.melvanix.client.dependencies;

import app.log4.NullLoggerFactory;
import logging4.Logger2;
import logging4.LoggerFactory;

public final class DependencySingleton implements DependencyProvider
{
	private static DependencyProvider instance;

	private final LoggerFactory loggerFactory;

	private DependencySingleton(LoggerFactory loggerFactory)
	{
		this.loggerFactory = (loggerFactory != null) ? loggerFactory : new NullLoggerFactory();
	}

	public static void initialize(LoggerFactory loggerFactory)
	{
		instance = new DependencySingleton(loggerFactory);
	}

	public static DependencyProvider getInstance()
	{
		if (instance == null)
		{
			instance = new DependencySingleton(new NullLoggerFactory());
		}
		return instance;
	}

	@Override
	public Logger2 getLogger(Object instance)
	{
		// Uses the runtime class of instance, so a subclass gets its own logger; a null instance
		// throws NullPointerException.
		return loggerFactory.getLogger(instance.getClass());
	}

	@Override
	public Logger2 getLogger(Class clazz)
	{
		return loggerFactory.getLogger(clazz);
	}
}
