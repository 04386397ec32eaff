/*
 * Plain data holder with public fields and no behaviour; carId ties each violation to a Car's id,
 * so records can be listed or deleted per car.
 */
package com.qualavel.carcar.data;

/**
 * One violation of a car, a row of the wzhistory table. Every field but the ids is kept as the
 * text the query server sent.
 */
public final class ViolationRecord {
    public int id;
    public int carId;
    public String date;
    public String area;
    public String act;
    public String chuli;
    public String jiaokuan;
    public String uniqueCode;
    public String code;
    public String fen;
    public String money;
    public String frequency;
    public String isParking;
}
