package com.garroria.bean;

public class HomeTest {
}
