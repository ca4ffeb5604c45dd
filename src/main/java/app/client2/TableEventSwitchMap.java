package app.client2;
