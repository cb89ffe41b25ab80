package com.drametor.mucktransportapp.event;

public class SaveEvent {
}
