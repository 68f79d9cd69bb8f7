/*
 * A single step that Main calls once for each task, in array order.
 */
package com.zalralor.app_475.startup;

/**
 * A task that Main runs at start.
 */
interface IStartupTask {
    void execute();
}
