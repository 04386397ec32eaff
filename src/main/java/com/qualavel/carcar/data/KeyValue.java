/*
 * Holds one mutable pair of a string key and a string value.
 */
package com.qualavel.carcar.data;

public final class KeyValue {
    public String key;
    public String value;
    
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
