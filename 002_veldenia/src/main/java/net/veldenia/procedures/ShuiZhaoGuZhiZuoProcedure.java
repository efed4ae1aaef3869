/*
 * Runs one crafting attempt in the player's open mod menu. Slot 8 must hold a specific item and
 * the player's LianGu flag must be false; then slots 0 to 7 must hold the recipe. On a match, any
 * input carrying either of two mod enchantments is first copied to output slot 10 plus its index.
 * Only after that are the inputs cleared, so the enchanted stacks survive. The player's progress
 * state is then reset: a scoreboard score, three attachment variables and a short effect. Every
 * slot read uses the same pattern, which yields ItemStack.EMPTY, or a count of 0 through
 * getAmountInGUISlot, when the entity is not a player with that menu open.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the mod's menu. It only acts when the player has a
 * VeldeniaModMenus.MenuAccessor menu open, slot 8 holds the SHUIZHAOGUGUFANG item, and slots 0-7
 * match the recipe exactly. Any other entity or menu reads every slot as ItemStack.EMPTY, so
 * nothing happens.
 */
public class ShuiZhaoGuZhiZuoProcedure {
	/**
	 * The world argument is only used to reach the enchantment registry. The player, its menu, its
	 * scoreboard and its attachment data all come from the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call below from running on a null entity.
		if (entity == null)
			return;
		// Both tests must pass: the LianGu flag is false and slot 8 holds SHUIZHAOGUGUFANG. Slot 8
		// is only read in this method and never cleared, so that item stays in the menu after a
		// craft.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUIZHAOGUGUFANG.get()) {
			// recipe: one of each ingredient in slots 0-2, slots 3-7 empty
			if ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get() && getAmountInGUISlot(entity, 0) == 1
					&& (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_PI_GU.get() && getAmountInGUISlot(entity, 1) == 1
					&& (entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19 ? _menu19.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LIN_GU.get() && getAmountInGUISlot(entity, 2) == 1
					&& (entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22 ? _menu22.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
					&& (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
					&& (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
					&& (entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34 ? _menu34.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
					&& (entity instanceof Player _plr37 && _plr37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
				// inputs carrying either enchantment are kept by copying them to the matching output slot
				if (((entity instanceof Player _plr41 && _plr41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr52 && _plr52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// This copy block runs only if the player still has the menu open. Input slot
					// 0 maps to output slot 10, and each later input slot i maps to 10 + i, up to
					// 7 → 17.
					if (entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						// Copying gives the output slot its own stack, so the setCount below
						// leaves the input slot's stack unchanged.
						ItemStack _setstack = (entity instanceof Player _plr71 && _plr71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu72 ? _menu72.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// The count comes from getAmountInGUISlot. The recipe guard already
						// required 1 in slot 0, so for slot 0 → slot 10 the copy holds exactly one
						// item.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever was already in output slot 10 is copied and handed to the
						// player's inventory before it is overwritten. Without this step, set() on
						// the next line would wipe it out.
						_plr61.getInventory().placeItemBackInInventory(_mA.getSlots().get(10).getItem().copy());
						// Setting the output slot here, before the input clearing further down, is
						// what keeps the enchanted ingredient. Reversing the order would copy an
						// empty stack.
						_mA.getSlots().get(10).set(_setstack);
						// Sends the changed slots to the client so its view matches the server
						// after the swap.
						_plr61.containerMenu.broadcastChanges();
					}
				}
				// Both enchantment lookups use lookupOrThrow and getOrThrow, so they throw if
				// either veldenia enchantment is not in the world's registry. That applies to
				// every one of these checks.
				if (((entity instanceof Player _plr76 && _plr76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr87 && _plr87.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu88 ? _menu88.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					// Same preservation as for slot 0, now for slot 1 → slot 11. Worked case: a
					// YU_PI_GU carrying ben_ming_gu at level 1 gives a one-item copy in slot 11.
					// The old slot 11 contents go back to the inventory.
					if (entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu107 ? _menu107.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plr96.getInventory().placeItemBackInInventory(_mA.getSlots().get(11).getItem().copy());
						_mA.getSlots().get(11).set(_setstack);
						_plr96.containerMenu.broadcastChanges();
					}
				}
				// Same preservation for slot 2 → slot 12. Together with the two blocks above, this
				// covers all three recipe ingredients.
				if (((entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu112 ? _menu112.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr122 && _plr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu123 ? _menu123.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr131 && _plr131.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr141 && _plr141.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu142 ? _menu142.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr131.getInventory().placeItemBackInInventory(_mA.getSlots().get(12).getItem().copy());
						_mA.getSlots().get(12).set(_setstack);
						_plr131.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 passed the recipe guard only with a count of 0. The copy made in
				// this block and in the four after it would therefore be given a count of 0.
				if (((entity instanceof Player _plr146 && _plr146.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu147 ? _menu147.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr157 && _plr157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu158 ? _menu158.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr166 && _plr166.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr176 && _plr176.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu177 ? _menu177.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr166.getInventory().placeItemBackInInventory(_mA.getSlots().get(13).getItem().copy());
						_mA.getSlots().get(13).set(_setstack);
						_plr166.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr181 && _plr181.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu182 ? _menu182.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr192 && _plr192.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu193 ? _menu193.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr201 && _plr201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr211 && _plr211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu212 ? _menu212.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr201.getInventory().placeItemBackInInventory(_mA.getSlots().get(14).getItem().copy());
						_mA.getSlots().get(14).set(_setstack);
						_plr201.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr216 && _plr216.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu217 ? _menu217.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr227 && _plr227.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu228 ? _menu228.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr236 && _plr236.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr246 && _plr246.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu247 ? _menu247.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr236.getInventory().placeItemBackInInventory(_mA.getSlots().get(15).getItem().copy());
						_mA.getSlots().get(15).set(_setstack);
						_plr236.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr251 && _plr251.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu252 ? _menu252.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr262 && _plr262.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu263 ? _menu263.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr271 && _plr271.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr281 && _plr281.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu282 ? _menu282.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr271.getInventory().placeItemBackInInventory(_mA.getSlots().get(16).getItem().copy());
						_mA.getSlots().get(16).set(_setstack);
						_plr271.containerMenu.broadcastChanges();
					}
				}
				if (((entity instanceof Player _plr286 && _plr286.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu287 ? _menu287.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1 || ((entity instanceof Player _plr297 && _plr297.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu298 ? _menu298.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					if (entity instanceof Player _plr306 && _plr306.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
						ItemStack _setstack = (entity instanceof Player _plr316 && _plr316.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu317 ? _menu317.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr306.getInventory().placeItemBackInInventory(_mA.getSlots().get(17).getItem().copy());
						_mA.getSlots().get(17).set(_setstack);
						_plr306.containerMenu.broadcastChanges();
					}
				}
				// The inputs are emptied one slot at a time, and each change is broadcast so the
				// client view stays in step with the server. This clearing covers slots 0 to 7.
				if (entity instanceof Player _plr321 && _plr321.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					// Slots 0 and 1 are emptied together and share one broadcast. Every later slot
					// gets its own block and its own broadcast.
					_mA.getSlots().get(0).set(ItemStack.EMPTY);
					_mA.getSlots().get(1).set(ItemStack.EMPTY);
					_plr321.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr325 && _plr325.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					_mA.getSlots().get(2).set(ItemStack.EMPTY);
					_plr325.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr329 && _plr329.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					_mA.getSlots().get(3).set(ItemStack.EMPTY);
					_plr329.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr333 && _plr333.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					_mA.getSlots().get(4).set(ItemStack.EMPTY);
					_plr333.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr337 && _plr337.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					_mA.getSlots().get(5).set(ItemStack.EMPTY);
					_plr337.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr341 && _plr341.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					_mA.getSlots().get(6).set(ItemStack.EMPTY);
					_plr341.containerMenu.broadcastChanges();
				}
				if (entity instanceof Player _plr345 && _plr345.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA) {
					_mA.getSlots().get(7).set(ItemStack.EMPTY);
					_plr345.containerMenu.broadcastChanges();
				}
				{
					// The scoreboard comes from the entity's level, not from the world argument.
					Scoreboard _sc = entity.level().getScoreboard();
					// The objective is looked up by its escaped name, and the same string serves
					// as both its name and its display name below.
					Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
					// On first use the objective is created with the DUMMY criterion and integer
					// rendering. Its score therefore changes only through commands or code like
					// this, not through game events.
					if (_so == null)
						_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name through a name-only
					// holder. It is reset to 0 whether or not an entry existed before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable change fetches the PLAYER_VARIABLES attachment and calls
					// markSyncDirty, which flags that value to be sent to the client. Here the
					// progress value LianGuJinDu goes back to 0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0d;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// lg_ke is also cleared to 0 and flagged for sync, the same way as the
					// progress value above.
					_vars.lg_ke = 0d;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is set to the fixed value 37. It is the only one of the three
					// variables here set to something other than zero.
					_vars.GuFang = 37;
					_vars.markSyncDirty();
				}
				// The effect is added only on the server side, because the client copy of the
				// entity is not changed here. The values are 2 ticks of duration, amplifier 1, not
				// ambient, and with particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the item count in the given menu slot of the entity's open menu. The main method
	 * calls it both for the recipe counts and for the counts on the preserved copies.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// When the entity is not a player, or its open menu is not a MenuAccessor, this check
		// fails and the method falls through to 0. That way a missing menu reads the same as an
		// empty slot.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty slot yields its stack's count, which the recipe guard treats as the
			// required 0 for slots 3 to 7.
			if (stack != null)
				return stack.getCount();
		}
		// Reached only when there is no matching menu or the stack is null. In both cases the
		// caller sees the slot as holding nothing.
		return 0;
	}
}
