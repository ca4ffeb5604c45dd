/*
 * Holds the DataStore given to the constructor in a private field.
 */
package app.model4;

import app.storage.DataStore;

public class ModelHolder
{
    private DataStore model;

    public ModelHolder(DataStore model)
    {
        this.model = model;
    }
}
