#!/bin/sh -e
# Builds the app, links its resources at the ids of R.java and runs its test.
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5}/0x7f/{print "com.ralnerex.science14944:" t "/" $4 " = " substr($6,1,10)}' src/main/java/com/ralnerex/science14944/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
unzip -qo $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target
unzip -qo target/classes.jar -d target/test-classes
mvn test "$@"
