#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go onto the class path (main
# ones into target/classes, test-only ones into target/test-classes), their res/ to aapt, which
# makes R for the app, each AAR's package and com.pchmn.materialchips, and target/resources.ap_.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=""
packages=com.pchmn.materialchips
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    for aar in $t/aar/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e $t/aar/main/$name.aar ] && continue
        dir=$t/aar/x/$name
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "../../../../$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd $out && jar xf "../../$jar")
        done
        rm -rf $out/META-INF
        if [ $scope = main ]; then
            [ -d "$dir/res" ] && res="$res -S $dir/res"
            packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    -S src/main/res -S stubs/twitter/res $res --extra-packages $packages
