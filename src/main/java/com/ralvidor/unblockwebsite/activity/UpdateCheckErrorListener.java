package com.ralvidor.unblockwebsite.activity;

class UpdateCheckErrorListener implements b.a.a.s.a_2 {
    final MainActivity mainActivity;

    UpdateCheckErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(b.a.a.x error) {
        mainActivity.refreshServers();
    }
}
