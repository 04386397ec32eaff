/*
 * Holds a status, a message and a raw list of records that starts empty.
 */
package com.qualavel.carcar.data;

import java.util.ArrayList;
import java.util.List;

public final class QueryResult {
    public String status;
    public String message;
    public List records = new ArrayList();
}
