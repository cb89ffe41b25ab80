// Stand-in for cn.addapp.pickers' County: a named area (JSON keys areaId, areaName).
package cn.addapp.pickers.entity;

public class County extends Area {
}
