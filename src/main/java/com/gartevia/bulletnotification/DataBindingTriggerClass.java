package com.gartevia.bulletnotification;

/**
 * Has no members, so it contributes no behaviour of its own.
 */
public class DataBindingTriggerClass {
}
