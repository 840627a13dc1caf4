package com.dalrotix.chain.color.reaction;

public final class R {
    public static final class array {
        public static final int archivobolas=0x7f070003;
        public static final int bombas=0x7f070000;
        public static final int dificulties=0x7f070001;
        public static final int nombrebolas=0x7f070002;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int ic_menu_back=0x7f020001;
        public static final int ic_menu_forward=0x7f020002;
        public static final int ic_menu_refresh=0x7f020003;
        public static final int icono=0x7f020004;
    }
    public static final class id {
        public static final int adMob=0x7f090001;
        public static final int main_layout=0x7f090000;
    }
    public static final class layout {
        public static final int anuncios=0x7f030000;
    }
    public static final class raw {
        public static final int mraid=0x7f050000;
    }
    public static final class string {
        public static final int Bombs=0x7f06000b;
        public static final int add_bombs=0x7f060015;
        public static final int add_bombs_long=0x7f060016;
        public static final int app_name=0x7f060000;
        public static final int balls=0x7f060020;
        public static final int ballskin=0x7f060021;
        public static final int bombscore=0x7f060025;
        public static final int cancel=0x7f060007;
        public static final int changeballskin=0x7f060022;
        public static final int completed_in=0x7f060023;
        public static final int confirm=0x7f060006;
        public static final int current_level=0x7f060010;
        public static final int current_score=0x7f06000e;
        public static final int difcil=0x7f060019;
        public static final int disablevibration=0x7f06001d;
        public static final int enablevibration=0x7f06001c;
        public static final int enter_username=0x7f06001f;
        public static final int facil=0x7f060017;
        public static final int imposible=0x7f06001a;
        public static final int just_made=0x7f060013;
        public static final int level=0x7f06000c;
        public static final int logroFirstBOOM=0x7f060032;
        public static final int logroHoleinONE=0x7f060033;
        public static final int logroITSOVERNINETHOUSAAANDS=0x7f060035;
        public static final int logroIdontdiesoeasy=0x7f06003b;
        public static final int logroIgotthis=0x7f060036;
        public static final int logroIknowhowtochainreaction=0x7f060037;
        public static final int logroImandexpertsurvivor=0x7f06003c;
        public static final int logroImatrueexpert=0x7f060038;
        public static final int logroImimmortalandIknowit=0x7f06003d;
        public static final int logroIsurvived=0x7f06003a;
        public static final int logroLastchance_succeded=0x7f06003e;
        public static final int logroMissioncomplete=0x7f06003f;
        public static final int logroNolessthangoldlikeasir=0x7f060041;
        public static final int logroNomissioncanstopme=0x7f060040;
        public static final int logroandnocheatingwasneeded=0x7f060039;
        public static final int logrososoft=0x7f060034;
        public static final int luego=0x7f06002e;
        public static final int misioncompletada=0x7f060003;
        public static final int misionfallida=0x7f060004;
        public static final int moreapps=0x7f060031;
        public static final int no=0x7f06002c;
        public static final int normal=0x7f060018;
        public static final int nunca=0x7f06002d;
        public static final int on=0x7f060014;
        public static final int points=0x7f060028;
        public static final int previous_high_score=0x7f06000d;
        public static final int previous_max_level=0x7f06000f;
        public static final int previous_score=0x7f060026;
        public static final int quieresalir=0x7f060030;
        public static final int rate=0x7f06002f;
        public static final int resetachievements=0x7f060005;
        public static final int resetmissions=0x7f060029;
        public static final int restarting_achievements=0x7f060008;
        public static final int score=0x7f060011;
        public static final int seguro=0x7f06002a;
        public static final int share_score=0x7f060012;
        public static final int starting_bombs=0x7f060001;
        public static final int starting_bombs_long=0x7f060002;
        public static final int submit_score=0x7f06001e;
        public static final int sure_to_restart=0x7f060009;
        public static final int sure_to_restartm=0x7f06000a;
        public static final int timescore=0x7f060024;
        public static final int usevibration=0x7f06001b;
        public static final int yes=0x7f06002b;
        public static final int youmade=0x7f060027;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int achievements=0x7f040000;
        public static final int preferences=0x7f040001;
    }
}
