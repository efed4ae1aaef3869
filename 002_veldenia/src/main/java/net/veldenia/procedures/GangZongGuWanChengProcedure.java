/*
 * Runs a timed refining process kept in the entity's PLAYER_VARIABLES attachment and settles it at
 * fixed progress values. Each call while LianGu is set raises the counter lg_ke, and when GuFang
 * is 76, every 30 counts become one point of LianGuJinDu. Between progress 50 and 70 exact
 * materials must sit in menu slots 3–7; they are then removed, enchanted ones are copied into
 * slots 13–17, and the scoreboard objective 中途加材料 is set to 1 as a flag. Progress 70 without the
 * flag fails at once, and progress 100 with it rolls for success, which puts the product in slot
 * 9. Failure returns slots 10–17, deals damage and sets hunpo; every outcome clears the flag and
 * resets the run.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static code: execute is the entry point and getEntityScore is the scoreboard reader
 * it uses for the flag.
 */
public class GangZongGuWanChengProcedure {
	/**
	 * Works on one entity per call and does nothing for null. Its state is spread over three
	 * places: the entity's PLAYER_VARIABLES attachment, the 中途加材料 score stored under its
	 * scoreboard name, and the slots of whatever MenuAccessor menu the player has open. Each slot
	 * step acts only while that menu is open; attachment and score steps run without it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is true, so the effect, the counter and the progress
		// all stop once any outcome sets it false.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Added on the server side only, lasting 10 ticks at amplifier 0 with ambient and
			// visible both false; it runs out 10 ticks after the last call that added it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// Each write to the attachment is followed by markSyncDirty so the change is flagged
			// for syncing.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// lg_ke grows on every call with LianGu set, even when GuFang is not 76, because this
			// step sits outside that check; it is only cleared inside the GuFang 76 branch.
			_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1);
			_vars.markSyncDirty();
			// Only GuFang 76 drives progress, results and the material check here; any other value
			// leaves just the effect and the counter.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 76) {
				// Every 30 ticks the refining progress advances by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// lg_ke is cleared before progress rises, so the count restarts and
						// progress climbs one point per 30 counter steps: 30 / 20 = 1.5 passes the
						// test, 29 / 20 = 1.45 does not. From 0, progress 100 takes 3000 counted
						// calls.
						VeldeniaModVariables.PlayerVariables _vars21 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars21.lg_ke = 0.0;
						_vars21.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars22 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars22.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1);
						_vars22.markSyncDirty();
					}
				}
				// Reads the value just raised above, so completion happens in the same call that
				// takes progress to 100. Exact equality holds because this procedure only adds 1
				// to progress or sets it to 0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// These three resets come before the flag is read, so the run ends even
						// when 中途加材料 is not 1 and then no product or failure follows.
						VeldeniaModVariables.PlayerVariables _vars23 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars23.LianGuJinDu = 0.0;
						_vars23.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars24 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars24.GuFang = 0.0;
						_vars24.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars25 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars25.LianGu = false;
						_vars25.markSyncDirty();
					}
					// Within this procedure the flag is set to 1 only by the material step below,
					// and progress 70 without it fails and resets before 100 can be reached.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 plus 0.001 per point of liupai_liandao plus 0.01
						// per point of LianGuChengGongLv; with 50 and 5 that is 0.7 + 0.05 + 0.05
						// = 0.8. Once the sum reaches 1 every roll succeeds, because Math.random()
						// stays below 1.
						if (Math.random() < (0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. With no MenuAccessor menu
								// open, no item is placed, but the message, the liupai_liandao
								// bonus and the score reset below still happen.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.GANG_ZONG_GU.get()).copy();
								_setstack.setCount(1);
								// Indices refer to the open menu's slot list; List.get throws when
								// the list has no slot at that index, and this code reaches up to
								// index 17.
								Slot slot = _menu.getSlots().get(9);
								if (slot.getItem().isEmpty())
									slot.set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the changed slot contents of the open menu to the client.
								_player.containerMenu.broadcastChanges();
							}
							// Sent from the server side only; this literal belongs to the success
							// path, and both failure paths send a different one.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 3, which adds 0.003 to
								// later success chances through the formula above.
								VeldeniaModVariables.PlayerVariables _vars26 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars26.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3);
								_vars26.markSyncDirty();
							}
							{
								// The objective is created as a dummy integer objective when
								// missing, so the reset below always has an objective to write to.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// Setting 0 clears the flag so the next run must add its materials
								// again; getOrCreatePlayerScore makes the entry when the holder
								// has none.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10–17 are emptied one at a time, each step repeating the menu
							// test, so without a MenuAccessor menu they stay as they are. On
							// success their contents are not given back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(10);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(11);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(12);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(13);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(14);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(15);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(16);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(17);
								slot.set(ItemStack.EMPTY);
								// One broadcast after the last slot sends all eight cleared slots
								// together.
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// Failed: return the added materials to the player
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									// Returns the live stack held in the given slot, or EMPTY when
									// no MenuAccessor menu is open. The caller copies it before
									// handing it over, because the same slot is emptied further
									// down.
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(10, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(11, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(12, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(13, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(14, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(15, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(16, entity)).copy());
							if (entity instanceof Player _player)
								ItemHandlerHelper.giveItemToPlayer(_player, (new Object() {
									public ItemStack getItemStack(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											ItemStack retval = _menu.getSlots().get(sltid).getItem();
											return retval;
										}
										return ItemStack.EMPTY;
									}
								}.getItemStack(17, entity)).copy());
							// Slots are emptied only after all eight copies have been given;
							// clearing first would leave only empty stacks to copy.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(10);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(11);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(12);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(13);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(14);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(15);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(16);
								slot.set(ItemStack.EMPTY);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								Slot slot = _menu.getSlots().get(17);
								slot.set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is generic and equals zhuanshu × 10, so zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars28 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value: zuida_hunpo 100 and zhuanshu 3 give hunpo 70 whatever it
								// held before.
								_vars28.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								_vars28.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress the extra materials in slots 3-7 may be added
				if (getEntityScore("中途加材料", entity) != 1) {
					// Runs only while the flag is not 1, so materials are taken at most once per
					// run. Each slot must hold exactly the named item at exactly the count: 64 in
					// slot 3, one iron block in slot 4, one each in slots 5 and 6, 64 in slot 7,
					// so 63 or 2 fails. Without a MenuAccessor menu every item test sees EMPTY and
					// every count reads 0, so the whole condition is false.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
							&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& (new Object() {
										// Reads the stack count in one slot of the open menu,
										// returning 0 when no MenuAccessor menu is open.
										public int getAmountInGUI(int sltid, Entity entity) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												return _menu.getSlots().get(sltid).getItem().getCount();
											}
											return 0;
										}
									}.getAmountInGUI(3, entity)) == 64
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem()
									&& (new Object() {
										public int getAmountInGUI(int sltid, Entity entity) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												return _menu.getSlots().get(sltid).getItem().getCount();
											}
											return 0;
										}
									}.getAmountInGUI(4, entity)) == 1
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
									&& (new Object() {
										public int getAmountInGUI(int sltid, Entity entity) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												return _menu.getSlots().get(sltid).getItem().getCount();
											}
											return 0;
										}
									}.getAmountInGUI(5, entity)) == 1
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIN_JIA_GU.get()
									&& (new Object() {
										public int getAmountInGUI(int sltid, Entity entity) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												return _menu.getSlots().get(sltid).getItem().getCount();
											}
											return 0;
										}
									}.getAmountInGUI(6, entity)) == 1
									&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& (new Object() {
										public int getAmountInGUI(int sltid, Entity entity) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
												return _menu.getSlots().get(sltid).getItem().getCount();
											}
											return 0;
										}
									}.getAmountInGUI(7, entity)) == 64)) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The flag is written before the 70 check further down in this same
							// call, so materials added at exactly progress 70 still avoid that
							// failure.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept aside in slots 13-17 instead of being consumed
						if ((new Object() {
							// Looks up the enchantment by key in the world's registry and returns
							// its level on the stack, with 0 meaning absent; getOrThrow throws
							// when the key is not registered. Either of the two enchantments is
							// enough to keep the slot's stack.
							public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
								return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
							}
						}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
										return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
									}
								}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The copy keeps the stack's enchantments and is taken before slot
								// 3 is emptied below, so it survives the clearing.
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								// The count applied is read back from slot 3 itself, so the copy
								// matches the original size, 64 for a full stack.
								_setstack.setCount((new Object() {
									public int getAmountInGUI(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem().getCount();
										}
										return 0;
									}
								}.getAmountInGUI(3, entity)));
								// Material slot n goes to slot n + 10, here 3 to 13; a later
								// failure gives slots 10–17 back to the player, so kept stacks
								// return then.
								Slot slot = _menu.getSlots().get(13);
								slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 4, copied into slot 14.
						if ((new Object() {
							public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
								return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
							}
						}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
										return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
									}
								}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((new Object() {
									public int getAmountInGUI(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem().getCount();
										}
										return 0;
									}
								}.getAmountInGUI(4, entity)));
								Slot slot = _menu.getSlots().get(14);
								slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 5, copied into slot 15.
						if ((new Object() {
							public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
								return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
							}
						}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
										return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
									}
								}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((new Object() {
									public int getAmountInGUI(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem().getCount();
										}
										return 0;
									}
								}.getAmountInGUI(5, entity)));
								Slot slot = _menu.getSlots().get(15);
								slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 6, copied into slot 16.
						if ((new Object() {
							public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
								return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
							}
						}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
										return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
									}
								}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((new Object() {
									public int getAmountInGUI(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem().getCount();
										}
										return 0;
									}
								}.getAmountInGUI(6, entity)));
								Slot slot = _menu.getSlots().get(16);
								slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Same keep rule for slot 7, copied into slot 17.
						if ((new Object() {
							public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
								return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
							}
						}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (new Object() {
									public int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> enchantment) {
										return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment));
									}
								}.getEnchantmentLevel(entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY, ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount((new Object() {
									public int getAmountInGUI(int sltid, Entity entity) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
											return _menu.getSlots().get(sltid).getItem().getCount();
										}
										return 0;
									}
								}.getAmountInGUI(7, entity)));
								Slot slot = _menu.getSlots().get(17);
								slot.set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3–7 are emptied whether or not their stacks were enchanted, which
						// consumes the materials; enchanted stacks live on only as the copies in
						// slots 13–17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot slot = _menu.getSlots().get(3);
							slot.set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot slot = _menu.getSlots().get(4);
							slot.set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot slot = _menu.getSlots().get(5);
							slot.set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot slot = _menu.getSlots().get(6);
							slot.set(ItemStack.EMPTY);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							Slot slot = _menu.getSlots().get(7);
							slot.set(ItemStack.EMPTY);
							// A single broadcast after slot 7 sends all five cleared slots to the
							// client.
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching 70 without the extra materials fails the refining
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// Runs after the material step, so only a run still without the flag at
					// progress 70 fails here. The 100 branch resets the run before its result, but
					// at 70 nothing has been reset yet, so this branch also clears progress,
					// GuFang and LianGu itself.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars29 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same rule as the other failure: hunpo becomes zuida_hunpo minus zhuanshu
						// × 10.
						_vars29.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						_vars29.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns slots 10–17 in a loop that copies, gives and then clears each slot
					// in turn, keeping the copy before the clear for every slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clears the flag the same way as the 100 outcomes, creating the objective
						// first when it is missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Resetting progress, GuFang and LianGu ends the run, so later calls stop
						// at the LianGu check until it is set again.
						VeldeniaModVariables.PlayerVariables _vars30 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars30.LianGuJinDu = 0.0;
						_vars30.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars31 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars31.GuFang = 0.0;
						_vars31.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars32 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars32.LianGu = false;
						_vars32.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score on the named objective, looked up by its scoreboard name. A missing
	 * objective gives 0, so the flag counts as unset until the objective exists; a missing entry
	 * for the holder is created by getOrCreatePlayerScore and its value returned.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
