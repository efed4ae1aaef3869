/*
 * When a player changes dimension into veldenia:donghai, hands that player to its entry procedure.
 * On the client it also supplies how that dimension looks: clouds at 192, a normal sky, a fixed
 * fog tint and no dense fog. The two handlers share no state and are linked only by the
 * "veldenia:donghai" id.
 */
package net.veldenia.world.dimension;

import net.veldenia.procedures.DonghaiWanJiaJinRuWeiDuShiProcedure;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * No bus is given, so this subscriber sits on the game event bus, where
 * PlayerChangedDimensionEvent is posted.
 */
@EventBusSubscriber
public class DonghaiDimension {
   @SubscribeEvent
   public static void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
      Entity entity = event.getEntity();
      LevelAccessor world = event.getEntity().level();
      double i = event.getEntity().getX();
      double j = event.getEntity().getY();
      double k = event.getEntity().getZ();
      if (event.getTo() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("veldenia:donghai")))
         DonghaiWanJiaJinRuWeiDuShiProcedure.execute(entity);
   }
/**
 * The effects event is posted on the mod bus while the client loads, and DimensionSpecialEffects
 * is a client class. Dist.CLIENT keeps a dedicated server from loading this handler.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
   public static class DonghaiSpecialEffectsHandler {
      @SubscribeEvent
      public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
         DimensionSpecialEffects customEffect = new DimensionSpecialEffects(192.0F, true, 
               DimensionSpecialEffects.SkyType.NORMAL, false, false) {
               
               // 设置雾的颜色
               @Override
               public Vec3 getBrightnessDependentFogColor(Vec3 color, float sunHeight) {
                  // 返回自定义的雾颜色（浅蓝色）
                  return new Vec3(0.6196078431, 0.7490196078, 0.9137254902);
               }
               
               // 设置雾的浓度
               @Override
               public boolean isFoggyAt(int x, int y) {
                  // Returning false for every x and y keeps the thick close-range fog switched off
                  // everywhere in this dimension.
                  return false; // 返回 false 表示没有雾
               }
         };
         event.register(ResourceLocation.parse("veldenia:donghai"), customEffect);
      }
   }
}
