/*
 * Plain mutable record of a stored car with its plate parts, engine, frame and registration
 * numbers, violation count and last update; id is set from the row id insertCar returns.
 */
package com.qualavel.carcar.data;

import java.util.Date;

/**
 * One stored car, as CarDatabase keeps it. id is the database row id; carNo is the plate number
 * without the city abbreviation; regCode is the frame number (识别代码) and regNo the
 * registration certificate number (登记证书号).
 */
public final class Car {
    public int id;
    public String provinceCode;
    public String cityCode;
    public String carTypeId;
    public String carNo;
    public String engineNo;
    public String regCode;
    public String regNo;
    public int wzCount;
    public Date lastUpdate;
}
