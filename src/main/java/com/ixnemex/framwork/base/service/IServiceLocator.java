package com.ixnemex.framwork.base.service;

/**
 * service locator.
 */
public interface IServiceLocator {

}
