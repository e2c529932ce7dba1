package com.solvotix.common.component.entity;

/**
 * One entry of the system notice list (/msgInfo/getSystemNotice). No field of it is read yet.
 */
public class SystemAdv {
}
