package com.branevel.sbzj.liwushuo.model;

/**
 * One entry of the address book sent with a task.
 */
public class AddressBookModel {
}
