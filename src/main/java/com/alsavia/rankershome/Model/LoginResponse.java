package com.alsavia.rankershome.Model;

public class LoginResponse {
}
