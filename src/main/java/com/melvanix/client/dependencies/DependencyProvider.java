/*
 * Supplies loggers keyed either by an object's class or by a class given directly.
 */
package com.melvanix.client.dependencies;

import logging4.Logger2;

public interface DependencyProvider
{
	Logger2 getLogger(Object instance);
	Logger2 getLogger(Class clazz);
}
