set -e
which aapt gradle >/dev/null || { apt-get update; apt-get install -y aapt gradle; }
gradle -q testClasses
rm -rf build/res
cp -r src/main/res build/res
awk -v q=\" '/class [a-z]/{t=$5} /int /{print "<public type="q t q" name="q $4 q" id="q substr($6,1,10) q"/>"; if(t=="id")print "<item type="q"id"q" name="q $4 q"/>"}
BEGIN{print "<resources>"} END{print "</resources>"}' src/main/java/*/*/*/R.java > build/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S build/res -I $(find ~/.gradle -name 'android-all*.jar') -F build/app.apk
unzip -p $(find ~/.gradle -name 'monitor*.aar') classes.jar > build/monitor.jar
gradle test
