/*
 * Runs one timed crafting run for the recipe whose GuFang value is 565, one step per call, while
 * the player's LianGu flag is set. Each call adds one to lg_ke; when lg_ke/20 reaches 1.5, lg_ke
 * is zeroed and the progress counter LianGuJinDu rises by one. Two material checks on slots 0–7 of
 * the open menu must pass inside the progress windows 20–40 and 50–70, and each success is
 * recorded as a score of 1 in its own scoreboard objective; missing either by its deadline ends
 * the run with damage and a hunpo penalty. At progress 100 the run ends, and a random roll either
 * places the product or returns the kept materials with that same penalty. Scores go through
 * getEntityScore and setEntityScore, and slot counts through getAmountInGUISlot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Hugu4gufang2Procedure {
	/**
	 * A null entity returns at once. All run state is read from and written to the entity's
	 * PLAYER_VARIABLES attachment and the scoreboard. Slot work happens only when the entity is a
	 * Player whose open container implements MenuAccessor; otherwise slot reads give empty stacks
	 * and a count of 0, and slot writes are skipped. world supplies the damage-type holder and the
	 * enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is added on the logical server only, lasts 10 ticks, and is neither
			// ambient nor visible. Because it is renewed on every call, it stays on only while
			// calls keep arriving within 10 ticks of each other.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call while LianGu is set, whatever the recipe; the
				// recipe block below turns it into progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 565 runs the rest; any other value leaves just the effect and this
			// call's lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 565) {
				// lg_ke is reset to 0 each time the threshold is met, so progress rises by one per
				// full lg_ke cycle, and reaching 100 takes 100 such cycles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress of exactly 100 ends the run. Progress, GuFang and LianGu are cleared
				// first, so later calls stop at the LianGu check. The window and deadline checks
				// further down in this same call then see progress 0, which matches none of them.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6, a 60% chance. Once the
						// sum reaches 1, every roll succeeds, because Math.random() is always
						// below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_4.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edit to the client's copy of the
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only from the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises later
								// success chances by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							// Both flags go back to 0, so the next run must supply both mid-way
							// materials again.
							setEntityScore("中途加材料1", 0, entity);
							setEntityScore("中途加材料2", 0, entity);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success the kept stacks in slots 10–17 are cleared without
								// being returned, so they are used up by the product.
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failed: hand the kept materials back to the player
							if (entity instanceof Player _player) {
								// Each kept slot is copied with its current count and given to the
								// player before the slots are cleared below; clearing first would
								// leave only empty copies to hand back. An empty slot yields an
								// empty copy.
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(10).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(11).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(12).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(13).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(14).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(15).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(16).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(17).getItem()) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing the originals after all eight hand-backs keeps the
							// materials from existing both in the menu and in the inventory.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is generic and equals zhuanshu × 10; for example,
							// zhuanshu 4 deals 40.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 4 it becomes 60, even
								// if it was 30 before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// The flags are reset on failure as well, so a new run starts
							// unflagged.
							setEntityScore("中途加材料1", 0, entity);
							setEntityScore("中途加材料2", 0, entity);
						}
					}
				}
				// first mid-way material, accepted while progress is between 20 and 40
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(0).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(1).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(2).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUANQI.get() && getAmountInGUISlot(entity, 3) == 30
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJINQI.get() && getAmountInGUISlot(entity, 4) == 10
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANLIQI.get() && getAmountInGUISlot(entity, 5) == 10
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEYU_3.get() && getAmountInGUISlot(entity, 6) == 10
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEDAN_3.get() && getAmountInGUISlot(entity, 7) == 1
								? 1
								: 0) == 1) {
					// The slot test above requires slots 0–2 to be empty and slots 3–7 to hold
					// exact counts: 30 SIZHUANYUANQI, 10 SIZHUANJINQI, 10 SIZHUANLIQI, 10 HEYU_3
					// and 1 HEDAN_3. Any count above or below these fails the test. Setting the
					// flag makes the first part of the test false afterwards, so the material is
					// accepted only once per run.
					setEntityScore("中途加材料1", 1, entity);
					// A stack in slots 3–7 that has a nonzero level of either the ben_ming_gu or
					// the lian_gu_shi_bao_liu enchantment is copied to the slot ten higher (3 to
					// 13 through 7 to 17), so it can be handed back if the run fails. Stacks with
					// neither enchantment are simply consumed. getOrThrow throws if either
					// enchantment key is missing from the registry.
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3).getItem()) : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3).getItem()) : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// The copy is taken before slots 0–7 are cleared below, and it
							// replaces whatever slot 13 held.
							ItemStack _setstack = (entity instanceof Player _epSlot && _epSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? (_menuSlot.getSlots().get(3).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same keep rule applies to slot 4, kept in slot 14.
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4).getItem()) : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4).getItem()) : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _epSlot && _epSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? (_menuSlot.getSlots().get(4).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same keep rule applies to slot 5, kept in slot 15.
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5).getItem()) : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5).getItem()) : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _epSlot && _epSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? (_menuSlot.getSlots().get(5).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same keep rule applies to slot 6, kept in slot 16.
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6).getItem()) : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6).getItem()) : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _epSlot && _epSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? (_menuSlot.getSlots().get(6).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same keep rule applies to slot 7, kept in slot 17.
					if (((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7).getItem()) : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
							|| ((((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7).getItem()) : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1))) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _epSlot && _epSlot.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? (_menuSlot.getSlots().get(7).getItem()) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All eight input slots are emptied, whether or not a stack was kept; this is
					// how the materials are taken.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material, accepted while progress is between 50 and 70
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(0).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 0) == 64
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(1).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 1) == 64
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(2).getItem()) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUANQI.get() && getAmountInGUISlot(entity, 2) == 64
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(3).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(4).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(5).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(6).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _ep && _ep.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? (_menu.getSlots().get(7).getItem()) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0
								? 1
								: 0) == 1) {
					// The second material is three full stacks of 64 SANZHUANYUANQI in slots 0–2,
					// with slots 3–7 empty. Unlike the first material, nothing is kept for a
					// refund; the slots are simply emptied.
					setEntityScore("中途加材料2", 1, entity);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The window check above runs earlier in the same call, so material 1 placed while
				// progress is exactly 40 is still accepted before this deadline. Missing it ends
				// the run with the same damage and hunpo penalty as a failed roll, and likewise
				// the stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Each slot from 10 to 17 is given back and then emptied, one slot at a time.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					setEntityScore("中途加材料", 0, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing progress, GuFang and LianGu ends the run. Later calls then stop
						// at the LianGu check, and with progress back at 0 this deadline cannot
						// fire a second time.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the same deadline for the second material. Its 50–70 window check runs
				// earlier in the call, so materials placed in the call where progress reaches 70
				// still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					setEntityScore("中途加材料", 0, entity);
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score in the named objective, keyed by the entity's scoreboard name. A
	 * missing objective reads as 0, the same value callers treat as "not yet done".
	 * getOrCreatePlayerScore adds an entry for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	// creates the dummy objective when it does not exist yet
	private static void setEntityScore(String score, int val, Entity entity) {
		// Scores are written under the entity's scoreboard name, the same key getEntityScore
		// reads, so the value set here is what the next read returns. A new objective uses dummy
		// criteria, its own name as the display name, and integer rendering.
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so == null)
			_so = _sc.addObjective(score, ObjectiveCriteria.DUMMY, Component.literal(score), ObjectiveCriteria.RenderType.INTEGER, true, null);
		_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(val);
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player, the menu is not a MenuAccessor, or the stack is null. An
	 * empty stack counts as 0, which the material checks pair with their air test. sltid must be a
	 * valid index into getSlots(), or get throws.
	 */
	private static int getAmountInGUISlot(Entity _ent, int sltid) {
		if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			if (_stack != null)
				return _stack.getCount();
		}
		return 0;
	}
}
