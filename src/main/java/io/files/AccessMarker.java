package io.files;

/**
 * Marker for restricting instantiation of the {@link FilePermissions}
 * implementations.
 */
class AccessMarker
{

}
