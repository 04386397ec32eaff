/*
 * Holds one city's catalog entry as plain public strings with no behaviour, so flags and digit
 * counts stay text and must be parsed by whoever reads them.
 */
package com.qualavel.carcar.data;

/**
 * One city of VehicleRegistryCatalog with the rules for which vehicle identifiers a query needs.
 * Flags are "0" or "1"; a digit count of "0" asks for the whole value.
 */
public final class City {
    public String code;
    public String name;
    public String abbreviation;
    public String engineNoFlag;
    public String engineNoDigits;
    public String vinFlag;
    public String vinDigits;
    public String registrationFlag;
    public String registrationDigits;
    public String enabled;
    public String notice;
}
