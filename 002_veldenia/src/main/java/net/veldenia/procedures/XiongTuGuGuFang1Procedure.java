/*
 * Checks whether the player's open mod menu holds one exact recipe and, if it does, starts a new
 * run of it in the player's state. execute reads slots 0 to 8 through the menu's MenuAccessor and
 * gets counts from getAmountInGUISlot. On a match it copies each input stack carrying either
 * enchantment into the output slot ten places higher, empties slots 0 to 7, zeroes two scoreboard
 * scores and two player variables, sets GuFang to 365 and applies a short LGKE effect. Every step
 * reads or writes slots through containerMenu, so the menu must still be open when execute runs.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its private
 * slot-count helper.
 */
public class XiongTuGuGuFang1Procedure {
	/**
	 * Does nothing unless entity is non-null, LianGu is false and every slot check passes, so a
	 * failed check leaves slots and variables untouched. world is used only to reach the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed because the very next check calls getData on entity.
		if (entity == null)
			return;
		// Each slot read yields ItemStack.EMPTY when the entity is not a Player or its open menu
		// is not a MenuAccessor, and EMPTY's item is air, so such callers fail the item
		// comparisons here. The && chain short-circuits left to right: LianGu is tested first,
		// then slot 8 must hold the XIONG_TU_GU_GU_FANG item, then slot 0 must hold exactly one
		// YU_XIONG_GU_4. A stack of two in slot 0 fails on the count test even though the item
		// matches.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma76 ? _ma76.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_TU_GU_GU_FANG.get()) && ((entity instanceof Player _plr81 && _plr81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma82 ? _ma82.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_4.get()
				&& getAmountInGUISlot(entity, 0) == 1)) {
			// Slot 1 needs a second single YU_XIONG_GU_4, so the recipe takes two of them split
			// one per slot, not two in one slot.
			if ((entity instanceof Player _plr86 && _plr86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma87 ? _ma87.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_4.get() && getAmountInGUISlot(entity, 1) == 1) {
				// Slot 2 needs exactly 16 black banners; 15 or fewer fails the count test.
				if ((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma92 ? _ma92.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.BLACK_BANNER.asItem() && getAmountInGUISlot(entity, 2) == 16) {
					// Slots 3 to 7 must be empty: an empty stack reports air and count 0, so a
					// single item in any of them stops the recipe.
					if ((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma97 ? _ma97.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0) {
						if ((entity instanceof Player _plr100 && _plr100.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma101 ? _ma101.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0) {
							if ((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma105 ? _ma105.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
								if ((entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma109 ? _ma109.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0) {
									if ((entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma113 ? _ma113.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
										// A stack is carried over when it has either
										// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu
										// at any nonzero level. getOrThrow throws if either key is
										// missing from the world's enchantment registry, so both
										// must be registered for this step to run at all.
										if (((entity instanceof Player _plr116 && _plr116.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma117 ? _ma117.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma121 ? _ma121.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											// The pattern test is repeated here so that _player
											// and _ma are bound for the writes below.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												// Copying keeps the source stack's components,
												// enchantments included, so the carried item stays
												// enchanted. The original in slot 0 is not moved
												// here; it is cleared in a later step.
												ItemStack _setstack = (entity instanceof Player _plr127 && _plr127.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma128 ? _ma128.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
												// Sets the copy to the slot's count, read again
												// through getAmountInGUISlot; for slot 0 the guard
												// already fixed this at 1.
												_setstack.setCount(getAmountInGUISlot(entity, 0));
												// Whatever already sits in output slot 10 is copied
												// back into the player's inventory before it is
												// overwritten, so an earlier output is returned
												// instead of being replaced without notice.
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
												_ma.getSlots().get(10).set(_setstack);
												// Sends the menu's changed slots to the client so
												// the screen shows the new output at once.
												_player.containerMenu.broadcastChanges();
											}
										}
										// Same carry-over as for slot 0, with input slot 1 mapped
										// to output slot 11. Each input i from 0 to 7 maps to
										// output i + 10, and the checks run in slot order.
										if (((entity instanceof Player _plr133 && _plr133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma134 ? _ma134.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma138 ? _ma138.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma145 ? _ma145.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
												// For slot 1 the guard also fixed the count at 1, so
												// output slot 11 receives a single item.
												_setstack.setCount(getAmountInGUISlot(entity, 1));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
												_ma.getSlots().get(11).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										// Slot 2 carries its whole stack: with the guard's count
										// of 16 banners, a qualifying stack lands in slot 12 as 16
										// items once slot 12's old content has gone back to the
										// inventory.
										if (((entity instanceof Player _plr150 && _plr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma151 ? _ma151.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr154 && _plr154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma155 ? _ma155.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr161 && _plr161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma162 ? _ma162.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 2));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
												_ma.getSlots().get(12).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										// Slots 3 to 7 follow the same rule and map to outputs 13
										// to 17.
										if (((entity instanceof Player _plr167 && _plr167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma168 ? _ma168.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr171 && _plr171.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma172 ? _ma172.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr178 && _plr178.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma179 ? _ma179.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 3));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
												_ma.getSlots().get(13).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr184 && _plr184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma185 ? _ma185.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr188 && _plr188.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma189 ? _ma189.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr195 && _plr195.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma196 ? _ma196.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 4));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
												_ma.getSlots().get(14).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr201 && _plr201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma202 ? _ma202.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr205 && _plr205.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma206 ? _ma206.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr212 && _plr212.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma213 ? _ma213.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 5));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
												_ma.getSlots().get(15).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr218 && _plr218.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma219 ? _ma219.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr222 && _plr222.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma223 ? _ma223.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr229 && _plr229.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma230 ? _ma230.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 6));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
												_ma.getSlots().get(16).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										if (((entity instanceof Player _plr235 && _plr235.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma236 ? _ma236.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
												(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? true : false) == true
												|| ((entity instanceof Player _plr239 && _plr239.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma240 ? _ma240.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
														(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? true : false) == true) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
												ItemStack _setstack = (entity instanceof Player _plr246 && _plr246.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma247 ? _ma247.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
												_setstack.setCount(getAmountInGUISlot(entity, 7));
												_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
												_ma.getSlots().get(17).set(_setstack);
												_player.containerMenu.broadcastChanges();
											}
										}
										// Inputs are cleared only after all eight carry-over
										// steps, because those steps read slots 0 to 7; clearing
										// first would leave only empty stacks to copy. Slot 8 is
										// not cleared, so the XIONG_TU_GU_GU_FANG item stays where
										// it is.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
											_ma.getSlots().get(0).set(ItemStack.EMPTY);
											_ma.getSlots().get(1).set(ItemStack.EMPTY);
											_ma.getSlots().get(2).set(ItemStack.EMPTY);
											_ma.getSlots().get(3).set(ItemStack.EMPTY);
											_ma.getSlots().get(4).set(ItemStack.EMPTY);
											_ma.getSlots().get(5).set(ItemStack.EMPTY);
											_ma.getSlots().get(6).set(ItemStack.EMPTY);
											_ma.getSlots().get(7).set(ItemStack.EMPTY);
											// A single broadcast after all eight writes sends the
											// emptied slots to the client.
											_player.containerMenu.broadcastChanges();
										}
										{
											Entity _ent = entity;
											// The objective is created on first use as a dummy
											// integer objective whose display title is its own
											// name, so the score lookup below never receives a
											// null objective.
											if (_ent.level().getScoreboard().getObjective("中途加材料1") == null)
												_ent.level().getScoreboard().addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											// The score is keyed by the entity's scoreboard name
											// and set to 0, whatever value an earlier run left
											// behind.
											_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _ent.level().getScoreboard().getObjective("中途加材料1")).set(0);
										}
										{
											Entity _ent = entity;
											// Same create-if-absent step and reset to 0, for the
											// second objective.
											if (_ent.level().getScoreboard().getObjective("中途加材料2") == null)
												_ent.level().getScoreboard().addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											_ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _ent.level().getScoreboard().getObjective("中途加材料2")).set(0);
										}
										{
											double _setval = 0;
											// Each write is followed by markSyncDirty so the
											// change to the player variables is flagged for
											// syncing; LianGuJinDu and lg_ke both start again from
											// 0.
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										{
											double _setval = 0;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										{
											// GuFang is set to 365 on every match of this recipe,
											// replacing any earlier value.
											double _setval = 365;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
											entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
										// Only the server side applies the effect: a duration of 2
										// ticks, amplifier 1 (level II), not ambient and with
										// particles hidden.
										if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
											_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a Player, when the menu is not a MenuAccessor or when the slot holds
	 * null, and an empty slot also gives 0. sltid goes straight to List.get, so an index outside
	 * the menu's slot list throws instead of returning 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
