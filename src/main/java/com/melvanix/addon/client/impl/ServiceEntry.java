package com.melvanix.addon.client.impl;

import app.channel.Identifiable;

/**
 * One service of an addon as announced by the server in its services response: the service name
 * and its numeric id. Two entries with the same id and name are equal.
 */
final class ServiceEntry implements Identifiable {

    private final String name;
    private final int id;

    ServiceEntry(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceEntry)) return false;
        ServiceEntry other = (ServiceEntry) o;
        return id == other.id && (name == null ? other.name == null : name.equals(other.name));
    }

    public int hashCode() {
        return 31 * id + (name == null ? 0 : name.hashCode());
    }

    public String toString() {
        return name + "(" + id + ")";
    }
}
